/*
 * Builder for Kotlin metadata's ProtoBuf$ValueParameter message. Each of the six data fields has a
 * presence bit in bitField: 1 flags, 2 name, 4 type, 8 typeId, 16 varargElementType and 32
 * varargElementTypeId. mergeFrom sets fields and their bits from a message. d parses a message
 * from a stream and merges it. buildPartial copies the fields into a new message with the matching
 * presence bits. a builds the message and throws UninitializedMessageException if the result fails
 * its b() check.
 */
package metadata.builder;

import am0.b_2;
import am0.f_2;
import am0.i_2;
import am0.k_2;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.m_2;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ValueParameterBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.a_2 {
    public int bitField;
    public int flags;
    public int name;
    public ProtoBuf$Type type;
    public int typeId;
    public ProtoBuf$Type varargElementType;
    public int varargElementTypeId;

    @Override
    public final Object clone() {
        ValueParameterBuilder valueParameterBuilder = new ValueParameterBuilder();
        // Both type slots start as ProtoBuf$Type.U, which mergeFrom treats as empty and overwrites
        // instead of combining.
        valueParameterBuilder.type = ProtoBuf$Type.U;
        valueParameterBuilder.varargElementType = ProtoBuf$Type.U;
        // Copies the state by merging this builder's partial build, so later changes to either
        // builder leave the other's fields alone.
        valueParameterBuilder.mergeFrom(buildPartial());
        return valueParameterBuilder;
    }

    @Override
    public final k_2 d(f_2 codedInputStream, i_2 extensionRegistryLite) throws InvalidProtocolBufferException {
        ProtoBuf$ValueParameter protoBuf$ValueParameter = null;
        ProtoBuf$ValueParameter valueParameter;
        try {
            try {
                ProtoBuf$ValueParameter.N.getClass();
                valueParameter = new ProtoBuf$ValueParameter(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                protoBuf$ValueParameter = (ProtoBuf$ValueParameter) e.A;
                throw e;
            }
        } catch (Throwable th) {
            // Set only when the failure was an InvalidProtocolBufferException carrying a partial
            // message; any other throwable propagates without a merge.
            if (protoBuf$ValueParameter != null) {
                mergeFrom(protoBuf$ValueParameter);
            }
            throw th;
        }
        // A successful parse is merged onto the existing fields rather than replacing the
        // builder's state.
        mergeFrom(valueParameter);
        return this;
    }

    @Override
    public final b_2 a() {
        ProtoBuf$ValueParameter buildPartial = buildPartial();
        if (buildPartial.b()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    public final ProtoBuf$ValueParameter buildPartial() {
        ProtoBuf$ValueParameter protoBuf$ValueParameter = new ProtoBuf$ValueParameter(this);
        int i = this.bitField;
        int i2 = 1;
        // Bit 1 is handled on its own, so i2 starts as 1 or 0 and equals bitField & 1.
        if ((i & 1) != 1) {
            i2 = 0;
        }
        int i3 = this.flags;
        // Every value is copied whether or not its bit is set; only the presence mask C decides
        // which fields count as set. Example: bitField 5 gives C 5, which marks flags and type,
        // while name still carries the builder's value.
        protoBuf$ValueParameter.E = i3;
        int i4 = this.name;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        protoBuf$ValueParameter.F = i4;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        protoBuf$ValueParameter.G = this.type;
        int i5 = this.typeId;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        protoBuf$ValueParameter.H = i5;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        protoBuf$ValueParameter.I = this.varargElementType;
        int i6 = this.varargElementTypeId;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        protoBuf$ValueParameter.J = i6;
        protoBuf$ValueParameter.C = i2;
        return protoBuf$ValueParameter;
    }

    @Override
    public final k_2 e(GeneratedMessageLite generatedMessageLite) {
        // Any message that is not a ProtoBuf$ValueParameter fails this cast.
        mergeFrom((ProtoBuf$ValueParameter) generatedMessageLite);
        return this;
    }

    public final void mergeFrom(ProtoBuf$ValueParameter protoBuf$ValueParameter) {
        // A message that is ProtoBuf$ValueParameter.M itself is ignored, and all fields and bits
        // stay untouched.
        if (protoBuf$ValueParameter == ProtoBuf$ValueParameter.M) {
            return;
        }
        // A scalar field is overwritten when the incoming message has its bit set; fields whose
        // bit is unset keep the builder's value.
        if ((protoBuf$ValueParameter.C & 1) == 1) {
            int i = protoBuf$ValueParameter.E;
            this.bitField = 1 | this.bitField;
            this.flags = i;
        }
        if ((protoBuf$ValueParameter.C & 2) == 2) {
            int i2 = protoBuf$ValueParameter.F;
            this.bitField = 2 | this.bitField;
            this.name = i2;
        }
        if ((protoBuf$ValueParameter.C & 4) == 4) {
            ProtoBuf$Type protoBuf$Type = protoBuf$ValueParameter.G;
            ProtoBuf$Type currentType;
            // Replaces type when none is set yet or the current one is still ProtoBuf$Type.U.
            // Otherwise the incoming type is combined into the existing one through the builder
            // from ProtoBuf$Type.r.
            if ((this.bitField & 4) != 4 || (currentType = this.type) == ProtoBuf$Type.U) {
                this.type = protoBuf$Type;
            } else {
                m_2 typeBuilder = ProtoBuf$Type.r(currentType);
                typeBuilder.i(protoBuf$Type);
                this.type = typeBuilder.g();
            }
            this.bitField |= 4;
        }
        if ((protoBuf$ValueParameter.C & 8) == 8) {
            int i3 = protoBuf$ValueParameter.H;
            this.bitField = 8 | this.bitField;
            this.typeId = i3;
        }
        if ((protoBuf$ValueParameter.C & 16) == 16) {
            ProtoBuf$Type protoBuf$Type2 = protoBuf$ValueParameter.I;
            ProtoBuf$Type currentVarargType;
            // Same rule as for type, applied to varargElementType under bit 16.
            if ((this.bitField & 16) != 16 || (currentVarargType = this.varargElementType) == ProtoBuf$Type.U) {
                this.varargElementType = protoBuf$Type2;
            } else {
                m_2 varargBuilder = ProtoBuf$Type.r(currentVarargType);
                varargBuilder.i(protoBuf$Type2);
                this.varargElementType = varargBuilder.g();
            }
            this.bitField |= 16;
        }
        if ((protoBuf$ValueParameter.C & 32) == 32) {
            int i4 = protoBuf$ValueParameter.J;
            this.bitField = 32 | this.bitField;
            this.varargElementTypeId = i4;
        }
        f(protoBuf$ValueParameter);
        this.A = this.A.e(protoBuf$ValueParameter.B);
    }
}
