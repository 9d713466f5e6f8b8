// Stand-in for the Freshchat SDK (not served; support chat is an outside service): which conversations the
// support screen would list (by tag) and under which title.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

public class ConversationOptions {
    private final List<String> tags = new ArrayList<>();
    private String title;

    public void filterByTags(List<String> tags, String title) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.title = title;
    }

    @Override
    public String toString() {
        return "tags=" + tags + " title=" + title;
    }
}
