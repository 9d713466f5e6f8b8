// Stand-in for Ant Media's old WebRTC Android API (only a reorganised newer version is served): one entry of
// the stream-information list the server reports for a stream (the app only counts them).
package io.antmedia.webrtcandroidframework;

public class StreamInfo {
}
