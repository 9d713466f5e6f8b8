// Stand-in for libsldp's frame queue (the library is not served): frames ordered by message
// index; a renderer takes the first frame at or after the index it asks for and reports it
// consumed.
package com.dorsara.libsldp;

import java.util.Map;
import java.util.TreeMap;

class StreamBuffer {
    private final TreeMap<Long, BufferItem> items = new TreeMap<>();

    synchronized BufferItem getItem(long messageIndex) {
        Map.Entry<Long, BufferItem> entry = items.ceilingEntry(messageIndex);
        return entry == null ? null : entry.getValue();
    }

    synchronized void onConsumed(BufferItem item) {
        items.remove(item.getMessageIndex());
    }

    synchronized void cancel() {
        items.clear();
    }
}
