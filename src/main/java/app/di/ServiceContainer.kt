package app.di

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto

class ServiceContainer(val moshi: Moshi, val context: Context, val languageManager: LanguageManager) {

    val lazyAdapter = lazy {
        moshi.adapter(IdpRegisterUserDto::class.java)
    }

    /** Reads the social sign-up data the web registration hands back in the deep link. */
    val registerUserAdapter: JsonAdapter<IdpRegisterUserDto>
        get() = lazyAdapter.value
}
