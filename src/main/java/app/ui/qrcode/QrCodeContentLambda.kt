/*
 * Builds the Compose content of the QR code dialog as a function object that branches on selector.
 * Selector 0 wraps a new instance with selector 1 in ScreenScaffold, and any other selector reads
 * the view model and the fragment and calls QrCodeScreen. The bitmap comes from
 * viewModel.pendingQrCode, the layout flags from getLayoutConfig and the texts from string
 * resources. The callbacks are QrCodeDialogAction instances on the same fragment, so clicks end in
 * its dismiss, dismissScreen, home router or subscription navigation.
 */
package app.ui.qrcode

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dispatch3.StateSetterLambda
import scaffold.ScreenScaffold
import androidx.compose.ui.graphics.RectangleShape
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeScreen
import androidx.compose.runtime.Composer
import e1.Q
import e1.T
import e1.N
import e1.j0
import e1.h
import androidx.compose.ui.Modifier
import v1.d
import z.g_2

class QrCodeContentLambda(
    @JvmField val screen: QrCodeDialogFragment,
    @JvmField val selector: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (selector) {
            0 -> {
                // Composes only when the group can't be skipped
                if (p1.Q(p2 and 1, (p2 and 3) != 2)) {
                    val scaffold: @Composable () -> Unit = {
                        ScreenScaffold { QrCodeContentLambda(screen, 1).invoke(currentComposer, 0) }
                    }
                    o1.f_2.d(1753315790, scaffold, p1).invoke(p1, 6)
                } else {
                    p1.T()
                }
            }
            else -> {
                if (p1.Q(p2 and 1, (p2 and 3) != 2)) {
                    // The current value is cast to Bitmap?, so a null QR code reaches QrCodeScreen
                    // unchanged.
                    val qrCode = androidx.compose.runtime.f_2.b(screen.viewModel.pendingQrCode, p1).value as Bitmap?
                    var rememberedShowEmail = p1.N()
                    val empty = Composer.Empty
                    // A new state holding false is made and handed to j0 only when N returns
                    // Composer.Empty; otherwise whatever N returned is used.
                    if (rememberedShowEmail === empty) {
                        rememberedShowEmail = androidx.compose.runtime.f_2.i(false)
                        p1.j0(rememberedShowEmail)
                    }
                    val isShowEmail = rememberedShowEmail as androidx.compose.runtime.MutableState<Boolean>
                    val state = screen.viewModel.getLayoutConfig()
                    val screenModifier = f0.r0_2.b(Modifier, 1.0f).d(f0.r0_2.b)
                    val modifier = g_2.e(
                        screenModifier,
                        a.a_2.p(R.color.app_background_color, p1),
                        RectangleShape,
                    )
                    // The Boolean is read here and passed by value, while StateSetterLambda below
                    // gets the state object itself.
                    val showEmail = isShowEmail.value
                    val sendFocusRequester = screen.viewModel.loadingEvent
                    val closeFocusRequester = screen.viewModel.errorEvent
                    val header = screen.screenName()
                    // requireContext throws IllegalStateException when the fragment has no
                    // context, so this branch needs an attached fragment.
                    val description = screen.requireContext().getString(R.string.super_power_b2b_qr_code_desc)
                    val buttonText = screen.requireContext().getString(R.string.super_power_b2b_qr_code_button)
                    // dismissAction is QrCodeDialogAction with selector 0, which calls the
                    // fragment's dismiss.
                    val dismissAction = screen.dismissAction
                    // The layout flags in their declared order.
                    val isLoading = state.needAdditionalBox
                    val isSendBtnVisible = state.needSellCenterInfo
                    val isEmailSent = state.needDownBackButtonFocus
                    val isEmailError = state.needMenuFocus
                    val isExternalLock = state.needBigVerticalHorizontalPadding
                    val emailFocusRequester = screen.viewModel.navigationEvent

                    var rememberedOnEmailShow = p1.N()
                    if (rememberedOnEmailShow === empty) {
                        // Unlike the three actions below, this callback is not rebuilt when
                        // h(screen) is true; only the Composer.Empty check decides whether it is
                        // created.
                        rememberedOnEmailShow = StateSetterLambda(isShowEmail, 7)
                        p1.j0(rememberedOnEmailShow)
                    }
                    val onEmailShow = rememberedOnEmailShow as (Boolean) -> Unit

                    // Actions are recreated when the screen instance changes
                    val screenChanged = p1.h(screen)
                    var rememberedOnDismissScreen = p1.N()
                    if (screenChanged || rememberedOnDismissScreen === empty) {
                        // Selector 1 calls dismissScreen, which only requests focus on
                        // viewModel.navigationEvent.
                        rememberedOnDismissScreen = QrCodeDialogAction(screen, 1)
                        p1.j0(rememberedOnDismissScreen)
                    }
                    val onDismissScreen = rememberedOnDismissScreen as () -> Unit

                    val screenChanged1 = p1.h(screen)
                    var rememberedOnClearHomeContent = p1.N()
                    if (screenChanged1 || rememberedOnClearHomeContent === empty) {
                        // Selector 2 calls clearHomeContent with the fragment's homeRouter.
                        rememberedOnClearHomeContent = QrCodeDialogAction(screen, 2)
                        p1.j0(rememberedOnClearHomeContent)
                    }
                    val onClearHomeContent = rememberedOnClearHomeContent as () -> Unit

                    val screenChanged2 = p1.h(screen)
                    var rememberedOnNavigate = p1.N()
                    if (screenChanged2 || rememberedOnNavigate === empty) {
                        // Selector 3 reaches the else branch of QrCodeDialogAction and opens the
                        // subscription screen with null and true.
                        rememberedOnNavigate = QrCodeDialogAction(screen, 3)
                        p1.j0(rememberedOnNavigate)
                    }
                    val onNavigate = rememberedOnNavigate as () -> Unit

                    // isLoading feeds both padding flags, and the other flags arrive under new
                    // names: needSellCenterInfo as showBox, needBigVerticalHorizontalPadding as
                    // isBackButtonEnabled, needMenuFocus as isBackButtonVisible and
                    // needDownBackButtonFocus as showSupportText.
                    val content: @Composable () -> Unit = {
                        QrCodeScreen(
                            modifier,
                            qrCode,
                            showEmail,
                            onEmailShow,
                            onDismissScreen,
                            sendFocusRequester,
                            closeFocusRequester,
                            onClearHomeContent,
                            dismissAction,
                            true,
                            header,
                            description,
                            imageSize = R.string.super_power_b2b_qr_code_info,
                            isHorizontalPadding = isLoading,
                            isVerticalPadding = isLoading,
                            actionButtonText = buttonText,
                            showBox = isSendBtnVisible,
                            isBackButtonEnabled = isExternalLock,
                            isBackButtonVisible = isEmailError,
                            showSupportText = isEmailSent,
                            actionButtonFocusRequester = emailFocusRequester,
                            onActionButtonClick = onNavigate,
                        )
                    }
                    // Composed under this composer through a remembered composable lambda.
                    o1.f_2.d(-1232581640, content, p1).invoke(p1, 0)
                } else {
                    p1.T()
                }
            }
        }
    }
}
