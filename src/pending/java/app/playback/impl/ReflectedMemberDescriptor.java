/*
 * Final descriptor class that adds nothing to ReflectedMemberBase. Its only constructor takes a
 * containing declaration, annotations, modality, name, two boolean flags and other descriptor
 * data.
 */
package app.playback.impl;

import core.CastAndCrewRowPreviewCreator;
import core.DescriptorInfo;
import core.DragState;
import core.EpisodeListRowPreviewCreator;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ReflectedMemberDescriptor extends ReflectedMemberBase {

    public ReflectedMemberDescriptor(CastAndCrewRowPreviewCreator containingDeclaration, Annotations annotations, Modality modality,
                                     EpisodeListRowPreviewCreator visibility, boolean isVar, Name name, DragState kind,
                                     DescriptorInfo source, CallableMemberDescriptor.Kind setterAnnotations, boolean funcs,
                                     Pair pair2)
    {
        // All eleven arguments pass through in their declared order. Swapping the two booleans
        // isVar and funcs would still compile yet change meaning.
        super(containingDeclaration, annotations, modality, visibility, isVar, name, kind, source, setterAnnotations, funcs, pair2);
    }
}
