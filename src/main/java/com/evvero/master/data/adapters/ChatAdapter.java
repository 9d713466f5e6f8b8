/*
 * Binds a list of chat messages to rows that each show the sender name and the message, with the
 * name coloured, plus a formatted timestamp. The logged-in user's first name and id are read once
 * in the constructor. Each bind compares them with the message's sender to choose between the
 * own-name colour and the other-user colour. The adapter keeps the caller's list object, so clear
 * empties that same list and then refreshes the rows.
 */
package com.evvero.master.data.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.data.bean.ChatMessage;
import com.evvero.master.viewHolder.ChatViewHolder;
import com.caldevio.sdk.CaldeVioSDK;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {

    private ArrayList<ChatMessage> chatMessageList;
    private Context context;
    /**
     * myUsername and mUserId are overwritten on every bind with the sender of the row being bound,
     * so they hold the values of the last bound row.
     */
    private String myUsername,loggedInUsername, loggedInUserId, mUserId;


    public ChatAdapter(ArrayList<ChatMessage> chatMessageList, String myUsername, Context context) {
        this.chatMessageList = chatMessageList;
        this.myUsername = myUsername;
        this.context = context;
        // Read once at construction, so a change of logged-in user after that is not seen by this
        // adapter.
        loggedInUsername = CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser().getFirstName();
        // The id is turned into a String by concatenation so it can be compared with each
        // message's user id using equalsIgnoreCase.
        loggedInUserId = CaldeVioSDK.getNewInstance(context).getPreferenceManager().getLoggedUser().getUserId() + "";

    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.chat_message_item, parent, false);
        return new ChatViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {

        ChatMessage chatMessage = chatMessageList.get(position);
        String mStrMessage = chatMessage.getMessage();
        myUsername = chatMessage.getUsername();
        mUserId = chatMessage.getUserId();
        // Html.fromHtml renders markup in the message. Because the display text is name + " : " +
        // message, the name prefix spans myUsername.length() + 3 characters; a 4-letter name
        // colours characters 0 to 6, which is the name plus " : ".
        String mStrMessageToDisplay = myUsername + " : " + Html.fromHtml(mStrMessage);
        holder.message.setText(myUsername + " : " + Html.fromHtml(mStrMessage));

        // Colour the sender name prefix, using a distinct colour for the logged-in user
        Spannable WordToSpan = new SpannableString(mStrMessageToDisplay);
        // The sender is matched by id first. When the ids differ, the first name is compared as a
        // second way to recognise the logged-in user.
        if (mUserId.equalsIgnoreCase(loggedInUserId)) {
            // The user's own join notice is rewritten as "You : Joined the chat", and the span
            // from 0 to 6 colours exactly "You : ".
            if (mStrMessage.trim().equals("You Joined the chat")) {
                WordToSpan = new SpannableString("You : " + Html.fromHtml("Joined the chat"));
                WordToSpan.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chat_msg_my_name_color)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
                WordToSpan.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chat_msg_my_name_color)), 0, myUsername.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            if (myUsername.equalsIgnoreCase(loggedInUsername)) {
                if (mStrMessage.trim().equals("You Joined the chat")) {
                    WordToSpan = new SpannableString("You : " + Html.fromHtml("Joined the chat"));
                    WordToSpan.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chat_msg_my_name_color)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    WordToSpan.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chat_msg_my_name_color)), 0, myUsername.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
                WordToSpan.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chat_msg_user_name_color)), 0, myUsername.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        holder.message.setText(WordToSpan);
        // The stored timestamp is read as epoch milliseconds and shown as abbreviated month, day,
        // year and 24-hour time.
        holder.timestamp.setText(getDate(chatMessageList.get(position).getTimeStamp() + "", "MMM dd yyyy HH:mm"));
    }

    @Override
    public int getItemCount() {
        return chatMessageList.size();
    }

    public void clear() {
        chatMessageList.clear();
        notifyDataSetChanged();
    }

    /**
     * Parses the string as epoch milliseconds; a string that is not a number throws
     * NumberFormatException.
     */
    public static String getDate(String milliSeconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(milliSeconds)).toString();
    }

    /**
     * Sets the per-row name and id fields, but onBindViewHolder overwrites both from each message,
     * so these values last only until the next bind.
     */
    public void updateUsername(String userName, String userId) {
        this.myUsername = userName;
        this.mUserId = userId;
    }
}
