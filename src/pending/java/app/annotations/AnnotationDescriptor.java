package app.annotations;

import al0.h0_2;

import java.util.Map;

import kotlin.types.r_2;

/**
 * One annotation: its class id, argument map, source and type.
 */
public interface AnnotationDescriptor {
    zl0.c_2 getClassId();

    Map getArguments();

    h0_2 getSource();

    r_2 getType();
}
