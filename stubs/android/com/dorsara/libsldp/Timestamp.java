// Stand-in for libsldp's presentation timestamp (the library is not served).
package com.dorsara.libsldp;

class Timestamp {
    private final long ptsMs;

    Timestamp(long ptsMs) {
        this.ptsMs = ptsMs;
    }

    long ptsMs() {
        return ptsMs;
    }

    long ptsUs() {
        return ptsMs * 1000;
    }
}
