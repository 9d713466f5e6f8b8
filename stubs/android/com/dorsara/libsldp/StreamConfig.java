// Stand-in for libsldp's stream settings (the library is not served): the stream address, the
// adaptive bitrate mode and the start offset that SldpPlayer.createStream takes.
package com.dorsara.libsldp;

public class StreamConfig {
    public String uri;
    public SldpPlayer.ABR_MODE abrMode;
    public int offsetMs;
}
