// Stand-in for libsldp's renderer states (the library is not served), as the audio renderers in
// the tree report them.
package com.dorsara.libsldp;

enum RENDER_STATE { READY, INITIALIZED, STARTED, FAILED }
