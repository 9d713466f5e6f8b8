package com.evvero.master.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvero.master.R;
import com.caldevio.sdk.model.questionslist.ResultItem;

import java.util.ArrayList;

/**
 * Shows each ResultItem by its question number.
 */
public class QuestionListAdapter extends ArrayAdapter<ResultItem> {
    /**
     * getCount, getItem and the drop-down text all read this list.
     */
    private final ArrayList<ResultItem> questions;

    public QuestionListAdapter(Context context, ArrayList<ResultItem> questions) {
        // Layout id 0 is passed because getView inflates question_item itself.
        super(context, 0, questions);
        this.questions = questions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ResultItem question = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.question_item, parent, false);
        }
        // Lookup view for data population
        TextView tvName = convertView.findViewById(com.caldevio.R.id.tvName);
        // Populate the data into the template view using the data object
        tvName.setText(question.getQues_numb());
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = super.getDropDownView(position, convertView, parent);
        ((TextView) row).setText(questions.get(position).getQues_numb());
        return row;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public ResultItem getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }
}
