// Stand-in for the Sendbird Chat SDK v4 (not served): the file a file message sends.
package com.sendbird.android.params

import java.io.File

class FileMessageCreateParams(val file: File)
