package app.util

import java.io.File

object FileUtils {

    /** Writes [content] to [file] as UTF-8, replacing what was there. */
    fun write(file: File, content: String) {
        file.parentFile?.mkdirs()
        file.writeText(content)
    }
}
