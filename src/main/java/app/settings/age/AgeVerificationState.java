/*
 * Base type for the age states: it makes each one a ChoiceItem and adds nothing else.
 */
package app.settings.age;

import app.choice.ChoiceItem;

public abstract class AgeVerificationState implements ChoiceItem {
}
