// Stand-in for libsldp's buffered media frame (the library is not served): its timestamp, bytes
// and the index of the message it came in.
package com.dorsara.libsldp;

class BufferItem {
    private final Timestamp ts;
    private final byte[] data;
    private final long messageIndex;

    BufferItem(Timestamp ts, byte[] data, long messageIndex) {
        this.ts = ts;
        this.data = data;
        this.messageIndex = messageIndex;
    }

    Timestamp ts() {
        return ts;
    }

    byte[] getData() {
        return data;
    }

    long getMessageIndex() {
        return messageIndex;
    }
}
