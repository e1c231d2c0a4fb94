package dialogconfig

import app.ui.Tintable

/**
 * Support config of an info screen that shows no support contact.
 */
data object NoSupportTextConfig : Tintable
