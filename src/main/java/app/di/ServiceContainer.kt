package app.di

import android.content.Context
import com.squareup.moshi.Moshi

class ServiceContainer(val moshi: Moshi, val context: Context, val languageManager: LanguageManager) {

    val lazyAdapter = lazy {
        PlugeeResultMapper(context, languageManager, this)
    }
}
