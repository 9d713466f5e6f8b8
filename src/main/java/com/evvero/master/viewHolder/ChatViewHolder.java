/*
 * Holds the three text views of one chat row, looked up once at construction so binding code can
 * set the username, message and timestamp text without repeated view lookups.
 */
package com.evvero.master.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    public TextView username,message,timestamp;



    public ChatViewHolder(View itemView,Context context) {
        super(itemView);
        username = itemView.findViewById(R.id.message_scout_text_text_view_title);
        message=itemView.findViewById(R.id.message_scout_text_text_view_text);
        timestamp=itemView.findViewById(R.id.message_text_view_timestamp);
    }


}
