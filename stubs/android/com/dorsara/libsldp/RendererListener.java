// Stand-in for libsldp's renderer listener (the library is not served): the audio renderers post
// their state changes to it on its handler.
package com.dorsara.libsldp;

import android.os.Handler;

interface RendererListener {
    Handler getHandler();

    void onAudioRenderStateChanged(RENDER_STATE state);
}
