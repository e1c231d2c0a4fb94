package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import authcommon.BelowConstraints
 import authcommon.CallbackWrapper
 import authcommon.FocusLinkProperties
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import components.AuthComponents
 import constraints.ConstraintsScope
 import dimens.Dimensions
 import dimens.SpacingHolder
 import focus.FocusHandle
 import focus.FocusModifiers
 import input.NumberInputs
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import layout.Arrangements
 import layout.ColumnLayout
 import layout.Paddings
 import layout.Sizing
 import login.LoginErrors
 import notconnected.FocusNavigationProperties
 import notconnected.FocusOrderProperties
 import notconnected.InputSlots
 import notconnected.NotConnectedConstraints
 import notconnected.PhoneNumberTransformation
 import phone.PhoneFormatter
 import platform.TestTags
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import runtime.NodeUpdater
 import runtime.SlotMarkers
*/
// Piece: imports of the copied ConstraintLayout content below; they wait in src/pending/java.
/*
 import textfield.KeyboardCallbacks
 import textfield.KeyboardSettings
 import textinput.VisualTransform
 import tracking.ContentTracking
 import ui.Alignments
 import app.ui.modifier.ModifierCompanion as EmptyModifier
 import uistate.PersonalAccountNotConnectedUiState
*/
// Piece: the decompiled ConstraintLayout content (composer groups, node set-up, hub lambdas), replaced by the public Compose calls after it; waits in src/pending/java.
/*
        val composer = p1 as UiComposer
        // Only the lowest two bits of the change flags are read; the value 2 means the parent
        // passed nothing new.
        val changed = (p2 as Number).toInt() and 3
        // Nothing changed since the last composition: skip this group
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Read before the group starts, so a change in expandedState reaches this content.
        ContentTracking.update(expandedState, Unit, constraintScope)
        composer.startReplaceGroup(1440369838)
        // All four references come from one scope, so the constraints built below resolve against
        // each other.
        val scope = constraintScope.refs().scope as ConstraintsScope
        val topBarRef = scope.createRef()
        val headerRef = scope.createRef()
        val inputColumnRef = scope.createRef()
        val errorRef = scope.createRef()
        // Remembered values are read back in call order, so adding, removing or reordering any
        // remember block shifts the slots of every later one.
        var topBarConstraints = composer.rememberedValue()
        val emptySlot = SlotMarkers.empty
        if (topBarConstraints === emptySlot) {
            topBarConstraints = NotConnectedConstraints.topBarConstraints
            composer.updateRememberedValue(topBarConstraints)
        }
        val baseModifier = EmptyModifier.INSTANCE
        // The top bar modifier is built first, then padded, then given its focus requester and
        // focus properties; that order decides which layer each modifier wraps.
        val topBarModifier = ConstraintsScope.constrainAs(baseModifier, topBarRef, topBarConstraints as (Any?) -> Any?)
        val sectionSpacing = SpacingHolder.sectionSpacing
        val paddedTopBar = Paddings.padding(topBarModifier, Dimensions.horizontalPadding, sectionSpacing, 0.0f, 0.0f, 12)
        val topBarWithFocus = FocusModifiers.focusRequester(paddedTopBar, focusRequester)
        var topBarFocusOrder = composer.rememberedValue()
        if (topBarFocusOrder === emptySlot) {
            // Built once and never rebuilt, so later changes to either focus handle are not picked
            // up here.
            topBarFocusOrder = FocusLinkProperties(focusRequester, mobileFocusRequester, 2)
            composer.updateRememberedValue(topBarFocusOrder)
        }
        val topBarFinal = FocusModifiers.focusProperties(topBarWithFocus, topBarFocusOrder as (Any?) -> Any?)
        AuthComponents.AuthTopBar(topBarFinal, onMobileNumberClick, composer, 0)
        val state = uiState
        val phoneNumber = state.phoneNumber
        val error = state.error
        // The title formats the phone number into the string resource, so it updates when uiState
        // does.
        val title = com.bumptech.glide.c_2.H(
            R.string.auth_tv_service_not_connected,
            arrayOf<Any?>(PhoneFormatter.format(phoneNumber)),
            composer
        )
        val subtitle = com.bumptech.glide.c_2.G(R.string.auth_order_call, composer)
        var headerConstraints = composer.rememberedValue()
        if (headerConstraints === emptySlot) {
            headerConstraints = NotConnectedConstraints.headerConstraints
            composer.updateRememberedValue(headerConstraints)
        }
        AuthComponents.AuthHeader(
            TestTags.testTag(
                Paddings.padding(
                    ConstraintsScope.constrainAs(baseModifier, headerRef, headerConstraints as (Any?) -> Any?),
                    0.0f,
                    sectionSpacing,
                    0.0f,
                    0.0f,
                    13
                ),
                "AccountNotConnected"
            ),
            title,
            subtitle,
            null,
            null,
            0L,
            composer,
            0,
            56
        )
        // Each branch opens a group with its own key, so moving between error, expand and no-error
        // states swaps whole groups and never reuses slots from another branch.
        if (state.hasError) {
            composer.startReplaceGroup(1441496873)
            // EXPAND_INPUT is shown as an expandable number input instead of error text.
            if (error != LoginErrors.EXPAND_INPUT) {
                composer.startReplaceGroup(1441558532)
                val errorText = com.bumptech.glide.c_2.G(error.messageRes, composer)
                val headerChanged = composer.changed(headerRef)
                var errorConstraints = composer.rememberedValue()
                // Rebuilt when headerRef changes, so the error text stays anchored below the
                // current header.
                if (headerChanged || errorConstraints === emptySlot) {
                    errorConstraints = BelowConstraints(headerRef, 2)
                    composer.updateRememberedValue(errorConstraints)
                }
                AuthComponents.AuthErrorText(
                    TestTags.testTag(
                        Paddings.padding(
                            ConstraintsScope.constrainAs(baseModifier, errorRef, errorConstraints as (Any?) -> Any?),
                            0.0f,
                            SpacingHolder.itemSpacing,
                            0.0f,
                            0.0f,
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
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1442075612)
                // An empty group is still opened, so the group layout is the same whether or not
                // expandable content exists.
                if (state.expandableContent == null) {
                    composer.startReplaceGroup(1442075611)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1442075612)
                    NumberInputs.ExpandableNumberInput(onMobileNumberFocus, onMobileNumberClick, composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1442195520)
            composer.endReplaceGroup()
        }
        val widthModifier = Sizing.width(baseModifier, Dimensions.inputWidth)
        val headerChangedForColumn = composer.changed(headerRef)
        var columnConstraints = composer.rememberedValue()
        // Rebuilt when headerRef changes; the column is also anchored below the header, so it may
        // overlap the error text.
        if (headerChangedForColumn || columnConstraints === emptySlot) {
            columnConstraints = BelowConstraints(headerRef, 3)
            composer.updateRememberedValue(columnConstraints)
        }
        val columnModifier = Paddings.padding(
            ConstraintsScope.constrainAs(widthModifier, inputColumnRef, columnConstraints as (Any?) -> Any?),
            0.0f,
            Dimensions.columnTopPadding,
            0.0f,
            0.0f,
            13
        )
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val keyHash = composer.compositeKeyHash
        // Folds the 64-bit composite key hash into an Int by XOR-ing its high half into its low
        // half.
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.currentLocalMap()
        val materializedModifier = androidx.compose.ui.b_2.c(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        // Column layout node, emitted inline
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and its properties are set again below.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Measure policy, locals, key hash and modifier are written before any child is emitted,
        // so the children go into a fully set-up node.
        NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
        NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d_2.d)
        NodeUpdater.setKeyHash(composer, hash, androidx.compose.ui.node.d_2.f)
        NodeUpdater.applyToNode(composer, androidx.compose.ui.node.d_2.g)
        NodeUpdater.set(composer, materializedModifier, androidx.compose.ui.node.d_2.c)
        AuthComponents.AuthLabel(
            0,
            composer,
            com.bumptech.glide.c_2.G(R.string.auth_input_mobile_number, composer),
            Paddings.padding(baseModifier, 0.0f, 0.0f, 0.0f, SpacingHolder.itemSpacing, 7)
        )
        val inputWithFocus = FocusModifiers.focusRequester(baseModifier, mobileFocusRequester)
        var inputFocusOrder = composer.rememberedValue()
        if (inputFocusOrder === emptySlot) {
            // The phone field is linked to the top bar above it and the callback button below it;
            // these handles are fixed at first composition.
            inputFocusOrder = FocusOrderProperties(focusRequester, mobileFocusRequester, callbackFocusRequester, 0)
            composer.updateRememberedValue(inputFocusOrder)
        }
        val inputModifier = FocusModifiers.focusProperties(inputWithFocus, inputFocusOrder as (Any?) -> Any?)
        val inputNumber = state.phoneNumber
        val keyboardSettings = KeyboardSettings(4, 115)
        val navigate = onNavigate
        val navigateChanged = composer.changed(navigate)
        var keyboardCallback = composer.rememberedValue()
        // The action is rebuilt whenever onNavigate changes, so it never holds an old navigation
        // callback.
        if (navigateChanged || keyboardCallback === emptySlot) {
            keyboardCallback = CallbackWrapper(1, navigate)
            composer.updateRememberedValue(keyboardCallback)
        }
        // One action instance is used for all six keyboard actions, so every action key ends up
        // calling onNavigate through the same wrapper.
        val keyboardAction = keyboardCallback as (Any?) -> Any?
        val keyboardCallbacks = KeyboardCallbacks(
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction,
            keyboardAction
        )
        val hasError = state.hasError
        var transformation = composer.rememberedValue()
        if (transformation === emptySlot) {
            // A single shared transformation instance, remembered only so its slot position stays
            // stable.
            transformation = PhoneNumberTransformation.INSTANCE
            composer.updateRememberedValue(transformation)
        }
        val visualTransform = transformation as VisualTransform
        val isLoading = state.isLoading
        val navigateChangedForValue = composer.changed(navigate)
        var valueChange = composer.rememberedValue()
        // Keyed on onNavigate for the same reason as the keyboard callback, but with its own slot
        // and a different wrapper kind (2 rather than 1).
        if (navigateChangedForValue || valueChange === emptySlot) {
            valueChange = CallbackWrapper(2, navigate)
            composer.updateRememberedValue(valueChange)
        }
        AuthComponents.LoginMobileNumberTextField(
            inputModifier,
            inputNumber,
            valueChange as (Any?) -> Any?,
            visualTransform,
            keyboardSettings,
            keyboardCallbacks,
            InputSlots.label,
            false,
            null,
            false,
            0,
            0,
            0.0f,
            0.0f,
            0,
            null,
            hasError,
            isLoading,
            false,
            0.0f,
            composer,
            1600512,
            0,
            0,
            6815616
        )
        val callbackText = com.bumptech.glide.c_2.G(R.string.auth_call_me_back, composer)
        val callbackWithFocus = FocusModifiers.focusRequester(baseModifier, callbackFocusRequester)
        var callbackFocusOrder = composer.rememberedValue()
        if (callbackFocusOrder === emptySlot) {
            // The callback button links to the phone field, the top bar and the promocode button,
            // so moving out of it by direction lands on those.
            callbackFocusOrder = FocusNavigationProperties(
                mobileFocusRequester,
                focusRequester,
                callbackFocusRequester,
                promocodeFocusRequester,
                0
            )
            composer.updateRememberedValue(callbackFocusOrder)
        }
        val callbackModifier = FocusModifiers.focusProperties(callbackWithFocus, callbackFocusOrder as (Any?) -> Any?)
        val buttonSpacing = SpacingHolder.buttonSpacing
        AuthComponents.AuthButton(
            TestTags.testTag(Paddings.padding(callbackModifier, 0.0f, buttonSpacing, 0.0f, 0.0f, 13), "RequestCallback"),
            null,
            false,
            0.0f,
            callbackText,
            null,
            null,
            0.0f,
            onRequestCallback,
            composer,
            0,
            494
        )
        val promocodeText = com.bumptech.glide.c_2.G(R.string.auth_i_have_promocode, composer)
        val promocodeWithFocus = FocusModifiers.focusRequester(baseModifier, promocodeFocusRequester)
        var promocodeFocusOrder = composer.rememberedValue()
        if (promocodeFocusOrder === emptySlot) {
            // Kind 1 in place of 0 gives the promocode button a different link order among its
            // three handles than the phone field has.
            promocodeFocusOrder = FocusOrderProperties(callbackFocusRequester, focusRequester, promocodeFocusRequester, 1)
            composer.updateRememberedValue(promocodeFocusOrder)
        }
        AuthComponents.AuthButton(
            TestTags.testTag(
                Paddings.padding(
                    FocusModifiers.focusProperties(promocodeWithFocus, promocodeFocusOrder as (Any?) -> Any?),
                    0.0f,
                    buttonSpacing,
                    0.0f,
                    0.0f,
                    13
                ),
                "HavePromocode"
            ),
            null,
            false,
            0.0f,
            promocodeText,
            null,
            null,
            0.0f,
            onHavePromocodeClick,
            composer,
            0,
            494
        )
        // Closes the column node first, then the outer group opened above; the order must mirror
        // the starts.
        composer.endNode()
        composer.endReplaceGroup()
        return Unit
*/
