/*
 * A composable lambda for the OTP fragment with two variants. Variant 0 renders ScreenScaffold
 * with variant 1 as its content. Variant 1 remembers a DispatchInvoker tied to the fragment and
 * passes it, with the fragment's view model, to OtpScreen.
 */
package app.constraint.lambdas;

import scaffold.ScreenScaffold;

import app.dispatch.DispatchInvoker;

import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpComposeKt;
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment;
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o1.f_2;

import kotlin.Unit;

public final class OtpContentLambda implements Function2 {
	public final int variant;
	public final OtpFragment fragment;

	public OtpContentLambda(OtpFragment fragment, int i) {
		this.variant = i;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		Composer composer = (Composer) o1;
		int intValue = (Integer) o2;
		switch (this.variant) {
			case 0:
				// (intValue & 3) != 2 means the caller forces the group to run. For example, an
				// intValue of 2 gives false, which lets the composer skip when nothing changed.
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					ScreenScaffold.render(f_2.d(-550459340, new OtpContentLambda(this.fragment, 1), composer), composer, 6);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			default:
				if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					boolean changed = composer.changedInstance(this.fragment);
					Object rememberedValue = composer.rememberedValue();
					// The invoker is rebuilt only when the fragment instance changed or nothing is
					// remembered yet. Recompositions therefore reuse the same callback object.
					if (changed || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new DispatchInvoker(this.fragment, 17);
						composer.updateRememberedValue(rememberedValue);
					}
					OtpComposeKt.OtpScreen((Function0) rememberedValue, (OtpViewModel) this.fragment.viewModelLazy.getValue(), composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
		}
	}
}
