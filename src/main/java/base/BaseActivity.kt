package base

import androidx.appcompat.app.AppCompatActivity

// Plain base activity of the app and its bundled SDK screens (no view model).
open class BaseActivity : AppCompatActivity()
