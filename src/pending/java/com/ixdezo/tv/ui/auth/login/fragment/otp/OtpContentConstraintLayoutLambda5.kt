package com.ixdezo.tv.ui.auth.login.fragment.otp

// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import authlambdas.ConstrainBelowLambda
 import app.ui.compose3.FocusPropertiesLambda
 import authlambdas.KeyboardActionLambda
 import authlambdas.ValueChangeLambda
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import authui.AuthComponents

 import clicklambdas.ClickLambda
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import dimens.Sizes
 import dimens.Spacing
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import app.ui.compose4.h_2
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import errors.AuthErrors

 import compose.layout.q_2

 import focuslambdas.FocusNeighborsLambda

 import format.PhoneFormatter

 import androidx.compose.foundation.text.KeyboardActions
 import m0.j0_2

 import otpui.OtpConstraints

 import popup.PopupComponents

 import ui.zindex.i_2

 import w2.p0_2

 import constraint.j
*/
// Piece: the decompiled ConstraintLayout content (composer groups, node set-up, hub lambdas), replaced by the public Compose calls after it; waits in src/pending/java.
/*
        // Skips recomposition when nothing has changed
        if ((changed and 3) == 2 && composer.A()) {
            composer.T()
            return
        }
        ep.d_2.A(
            codeState,
            Unit,
            scope
        )
        // Opens a group that the final composer.p(false) closes. Every Y in this method must be
        // matched by one p, or the composer's groups go out of step.
        composer.Y(72688181)
        val layoutScope = scope.c().B as j
        // All four references are created on every pass, before any branch, so errorRef exists
        // even when no error text is drawn.
        val backRef = layoutScope.b()
        val titleRef = layoutScope.b()
        val contentRef = layoutScope.b()
        val errorRef = layoutScope.b()
        // N() reads the cached slot, and h_2.a means nothing is stored yet. The constant
        // constraints are then written once with j0 and reused afterwards.
        var backConstraints = composer.N()
        val empty = h_2.a
        if (backConstraints == empty) {
            backConstraints = OtpConstraints.backConstraints
            composer.j0(backConstraints)
        }
        val modifier = i_2.a
        val spacing = Spacing.large
        val backModifier = a2.c_2.d(
            f0.c_2.q(
                j.a(
                    modifier,
                    backRef,
                    backConstraints as Function1<*, *>
                ),
                Sizes.screenHorizontalPadding,
                spacing,
                0.0F,
                0.0F,
                12
            ),
            focusRequester1
        )
        // The focus lambda is rebuilt only when one of the two requesters changes; otherwise the
        // cached instance is reused.
        val backChanged = composer.f(focusRequester1) or composer.f(focusRequester2)
        var backFocus = composer.N()
        if (backChanged || backFocus == empty) {
            backFocus = FocusPropertiesLambda(
                focusRequester1,
                focusRequester2,
                3
            )
            composer.j0(backFocus)
        }
        val backButtonModifier = a2.c_2.b(
            backModifier,
            backFocus as Function1<*, *>
        )
        AuthComponents.BackButton(
            backButtonModifier,
            onSubmit,
            composer,
            0
        )
        val phone = fieldData.phoneNumber
        val error = fieldData.error
        val formattedPhone = PhoneFormatter.format(phone)
        val subtitle = com.bumptech.glide.c_2.G(
            R.string.auth_code_will_be_sent,
            composer
        )
        var titleConstraints = composer.N()
        if (titleConstraints == empty) {
            titleConstraints = OtpConstraints.titleConstraints
            composer.j0(titleConstraints)
        }
        AuthComponents.Title(
            f0.c_2.q(
                j.a(
                    modifier,
                    titleRef,
                    titleConstraints as Function1<*, *>
                ),
                0.0F,
                spacing,
                0.0F,
                0.0F,
                13
            ),
            formattedPhone,
            subtitle,
            null,
            null,
            0L,
            composer,
            0,
            56
        )
        // Each of the error cases opens its own group, so slots stay aligned whether inline text,
        // a popup or nothing is shown.
        if (fieldData.isError) {
            composer.Y(73672554)
            // A POPUP error shows a popup instead of inline text.
            if (error != AuthErrors.POPUP) {
                composer.Y(73734213)
                val errorText = com.bumptech.glide.c_2.G(
                    error.messageRes,
                    composer
                )
                // The error is placed below the title, so its constraints are rebuilt when
                // titleRef changes.
                val titleChanged = composer.f(titleRef)
                var errorConstraints = composer.N()
                if (titleChanged || errorConstraints == empty) {
                    errorConstraints = ConstrainBelowLambda(
                        titleRef,
                        4
                    )
                    composer.j0(errorConstraints)
                }
                AuthComponents.ErrorText(
                    p0_2.A(
                        f0.c_2.q(
                            j.a(
                                modifier,
                                errorRef,
                                errorConstraints as Function1<*, *>
                            ),
                            0.0F,
                            Spacing.small,
                            0.0F,
                            0.0F,
                            13
                        ),
                        "AuthTextFiledError"
                    ),
                    errorText,
                    0,
                    composer,
                    0,
                    4
                )
                composer.p(false)
            } else {
                composer.Y(74251293)
                // With no popup in the state, an empty group is still opened and closed to keep
                // the group structure the same.
                if (fieldData.popup == null) {
                    composer.Y(74251292)
                    composer.p(false)
                } else {
                    composer.Y(74251293)
                    PopupComponents.ErrorPopup(
                        onDismiss,
                        onSubmit,
                        composer,
                        0
                    )
                    composer.p(false)
                }
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.Y(74371201)
            composer.p(false)
        }
        val columnSize = f0.r0_2.k(
            modifier,
            Sizes.contentWidth
        )
        // The content column is also constrained below the title and is rebuilt with titleRef.
        val contentChanged = composer.f(titleRef)
        var contentConstraints = composer.N()
        if (contentChanged || contentConstraints == empty) {
            contentConstraints = ConstrainBelowLambda(
                titleRef,
                5
            )
            composer.j0(contentConstraints)
        }
        val columnModifier = f0.c_2.q(
            j.a(
                columnSize,
                contentRef,
                contentConstraints as Function1<*, *>
            ),
            0.0F,
            54.0F,
            0.0F,
            0.0F,
            13
        )
        val measurePolicy = q_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        // Folds the high 32 bits of the key into the low 32 bits. For example, 0x1_00000002 xor
        // 0x1 gives 0x1_00000003, and toInt() keeps 3.
        val compoundKey = composer.T
        val compoundKeyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(
            composer,
            columnModifier
        )
        val constructor = androidx.compose.ui.node.d_2.b
        // Starts the column node. While inserting (S), a new node is built from the constructor;
        // otherwise the existing node is reused.
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        // These calls store the measure policy, locals, key hash and modifier on the node, before
        // any child is emitted.
        e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
        e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
        e1.n_2.o(composer, compoundKeyHash, androidx.compose.ui.node.d_2.f)
        e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
        e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
        AuthComponents.Label(
            0,
            composer,
            com.bumptech.glide.c_2.G(
                R.string.auth_input_code,
                composer
            ),
            f0.c_2.q(
                modifier,
                0.0F,
                0.0F,
                0.0F,
                Spacing.small,
                7
            )
        )
        val fieldFocusModifier = a2.c_2.d(
            modifier,
            focusRequester2
        )
        // The field's focus lambda depends on all three requesters, so a change to any of them
        // rebuilds it.
        val fieldChanged = composer.f(focusRequester1) or composer.f(focusRequester2) or
            composer.f(focusRequester3)
        var fieldFocus = composer.N()
        if (fieldChanged || fieldFocus == empty) {
            fieldFocus = FocusNeighborsLambda(
                focusRequester1,
                focusRequester2,
                focusRequester3,
                2
            )
            composer.j0(fieldFocus)
        }
        val fieldModifier = p0_2.A(
            a2.c_2.b(
                fieldFocusModifier,
                fieldFocus as Function1<*, *>
            ),
            "OtpAuthTextField"
        )
        val code = fieldData.code
        // Rebuilt when the state object or the submit callback changes, so the handler never keeps
        // a stale fieldData.
        val valueChanged = composer.h(fieldData) or composer.f(onCodeSubmit)
        var onValueChange = composer.N()
        if (valueChanged || onValueChange == empty) {
            onValueChange = ValueChangeLambda(
                4,
                fieldData,
                onCodeSubmit
            )
            composer.j0(onValueChange)
        }
        val valueChangeHandler = onValueChange as Function1<*, *>
        val keyboardOptions = j0_2(
            3,
            115
        )
        val keyboardChanged = composer.f(onCodeSubmit)
        var keyboardAction = composer.N()
        if (keyboardChanged || keyboardAction == empty) {
            keyboardAction = KeyboardActionLambda(
                4,
                onCodeSubmit
            )
            composer.j0(keyboardAction)
        }
        val action = keyboardAction as Function1<*, *>
        // The same action lambda fills all six keyboard-action slots, so every IME action goes to
        // onCodeSubmit.
        AuthComponents.TextField(
            fieldModifier,
            code,
            valueChangeHandler,
            null,
            keyboardOptions,
            KeyboardActions(
                action,
                action,
                action,
                action,
                action,
                action
            ),
            null,
            false,
            null,
            false,
            0,
            0,
            0.0F,
            0.0F,
            0,
            null,
            fieldData.isError,
            fieldData.isLoading,
            false,
            0.0F,
            composer,
            24576,
            0,
            0,
            6815688
        )
        val buttonModifier = a2.c_2.d(
            f0.r0_2.c(
                f0.c_2.q(
                    modifier,
                    0.0F,
                    Spacing.medium,
                    0.0F,
                    0.0F,
                    13
                ),
                spacing
            ),
            focusRequester3
        )
        // Here requester2 is passed before requester1, the reverse of the field's lambda. Keep the
        // order if the arguments are edited.
        val buttonChanged = composer.f(focusRequester2) or composer.f(focusRequester1) or
            composer.f(focusRequester3)
        var buttonFocus = composer.N()
        if (buttonChanged || buttonFocus == empty) {
            buttonFocus = FocusNeighborsLambda(
                focusRequester2,
                focusRequester1,
                focusRequester3,
                3
            )
            composer.j0(buttonFocus)
        }
        val buttonFocusModifier = a2.c_2.b(
            buttonModifier,
            buttonFocus as Function1<*, *>
        )
        // With 7 seconds the prefix is "00:0", and with 42 it is "00:". At zero or below, an empty
        // string is passed instead.
        val seconds = fieldData.timerSeconds
        // Countdown shown as 00:SS while the timer is running
        val buttonText = com.bumptech.glide.c_2.H(
            R.string.auth_get_new_code,
            arrayOf<Any?>(if (seconds > 0) l8.i_2.w(seconds, if (seconds > 9) "00:" else "00:0") else ""),
            composer
        )
        val resendEnabled = fieldData.isResendEnabled
        // The click lambda captures focusRequester2 and onCodeSubmit, so it is rebuilt when either
        // one changes.
        val clickChanged = composer.f(focusRequester2) or composer.f(onCodeSubmit)
        var onClick = composer.N()
        if (clickChanged || onClick == empty) {
            onClick = ClickLambda(
                2,
                focusRequester2,
                onCodeSubmit,
                false
            )
            composer.j0(onClick)
        }
        AuthComponents.Button(
            buttonFocusModifier,
            null,
            resendEnabled,
            0.0F,
            buttonText,
            null,
            null,
            0.0F,
            onClick as Function0<*>,
            composer,
            0,
            490
        )
        // Closes the column node that c0 opened, then the group opened at the start of this
        // method.
        composer.p(true)
        composer.p(false)
*/
