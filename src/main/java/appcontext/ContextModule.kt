package appcontext

import android.content.Context

/** The application-context module of the application component: hands the application's context to providers. */
class ContextModule(val context: Context, val variant: Short = 0)
