/*
 * Joins CallableMemberDescriptor with ContentContract without declaring any members of its own.
 */
package contract;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface ContentSource extends CallableMemberDescriptor, ContentContract {}
