/*
 * Translates a ProtoModality into a Modality through the shared INSTANCE: OPEN, ABSTRACT and
 * SEALED map to their namesakes, and null or any other value becomes FINAL.
 */
package metadata.mapping;

import descriptors.Modality;
import proto.ProtoModality;

public final class ModalityMapper {
    public static final ModalityMapper INSTANCE = new ModalityMapper();

    public final Modality mapModality(ProtoModality protoModality) {
        if (protoModality == null) {
            return Modality.FINAL;
        }
        switch (protoModality) {
            case OPEN: return Modality.OPEN;
            case ABSTRACT: return Modality.ABSTRACT;
            case SEALED: return Modality.SEALED;
            default: return Modality.FINAL;
        }
    }
}
