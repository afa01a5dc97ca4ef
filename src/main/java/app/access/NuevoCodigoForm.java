/*
 * Holds the editable state of a new-code form in public fields, plus three nested holders for
 * visitor names, vehicle details and code timing data. The no-arg constructor goes through the
 * mask constructor with 127, which gives each of the three holders an empty instance and leaves
 * the three enum fields and providerKey null. equals and hashCode walk the same seven fields in
 * order, null-safe where a field may be null, so two freshly built forms are equal and share a
 * hash. toString prints each field under a Spanish label.
 */
package app.access;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class que almacena el estado del form "Nuevo Código".
 */
public final class NuevoCodigoForm {
    /**
     * All fields are public and mutable. After construction only visitData, vehicleData and
     * codeData are non-null, and the other four stay null until assigned.
     */
    public NuevoCodigoForm.VisitaData visitData;
    public NuevoCodigoForm.AccessType accessType;
    public NuevoCodigoForm.VisitType visitType;
    public Integer providerKey;
    public NuevoCodigoForm.VehicleData vehicleData;
    public NuevoCodigoForm.CodeData codeData;
    public NuevoCodigoForm.CodeType codeType;

    /**
     * Enum fields are compared by reference in equals and hashed with Enum.hashCode, which is
     * identity-based, so a form's hash can change from one run to the next while equality does
     * not.
     */
    public enum AccessType {
        AUTO,
        PEATONAL
    }

    public enum VisitType {
        VISITA,
        PROVEEDOR,
        TRABAJADOR_OBRA
    }

    public enum CodeType {
        QR,
        CODIGO
    }

    /**
     * Bit value 1 of mask makes an empty VisitaData, 16 an empty VehicleData and 32 an empty
     * CodeData. Any other bits have no effect, because accessType, visitType, providerKey and
     * codeType are always reset to null.
     */
    public NuevoCodigoForm(NuevoCodigoForm.VisitaData visitData, NuevoCodigoForm.AccessType accessType, NuevoCodigoForm.VisitType visitType, Integer providerKey, NuevoCodigoForm.VehicleData vehicleData, NuevoCodigoForm.CodeData codeData, NuevoCodigoForm.CodeType codeType, int mask) {
        // los valores pasados no se usan; solo se crean los defaults marcados en mask
        if ((mask & 1) != 0) {
            visitData = new NuevoCodigoForm.VisitaData(null, null, null, 7);
        } else {
            visitData = null;
        }

        accessType = null;
        visitType = null;
        providerKey = null;
        if ((mask & 16) != 0) {
            vehicleData = new NuevoCodigoForm.VehicleData(null, null, null, null, 15);
        } else {
            vehicleData = null;
        }

        if ((mask & 32) != 0) {
            codeData = new NuevoCodigoForm.CodeData(null, null, null, null, null, 31);
        } else {
            codeData = null;
        }

        codeType = null;
        // A clear bit 1, 16 or 32 leaves its holder null and the matching check throws, so mask
        // must include all three (together 49). With 126, for example, bit 1 is off and
        // construction fails on datosVisita.
        Intrinsics.checkNotNullParameter(visitData, "datosVisita");
        Intrinsics.checkNotNullParameter(vehicleData, "datosVehiculo");
        Intrinsics.checkNotNullParameter(codeData, "datosCodigo");
        // Fields are assigned only after every check passes, so a failed check never yields a
        // half-filled form.
        this.visitData = visitData;
        this.accessType = accessType;
        this.visitType = visitType;
        this.providerKey = providerKey;
        this.vehicleData = vehicleData;
        this.codeData = codeData;
        this.codeType = codeType;
    }

    public NuevoCodigoForm() {
        // 127 sets the seven low bits, which include 1, 16 and 32, so all three holders are
        // created; the null arguments are discarded.
        this((NuevoCodigoForm.VisitaData) null, (NuevoCodigoForm.AccessType) null, (NuevoCodigoForm.VisitType) null, (Integer) null, (NuevoCodigoForm.VehicleData) null, (NuevoCodigoForm.CodeData) null, (NuevoCodigoForm.CodeType) null, 127);
    }

    @Override
    public boolean equals(Object other) {
        // Stops at the first differing field in declaration order. providerKey and the holders go
        // through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals,
        // so holders are compared by content rather than identity.
        if (this == other) {
            return true;
        } else if (!(other instanceof NuevoCodigoForm)) {
            return false;
        } else {
            NuevoCodigoForm thisOne = this;
            NuevoCodigoForm that = (NuevoCodigoForm) other;
            if (!Intrinsics.areEqual(thisOne.visitData, that.visitData)) {
                return false;
            } else if (thisOne.accessType != that.accessType) {
                return false;
            } else if (thisOne.visitType != that.visitType) {
                return false;
            } else if (!Intrinsics.areEqual(thisOne.providerKey, that.providerKey)) {
                return false;
            } else if (!Intrinsics.areEqual(thisOne.vehicleData, that.vehicleData)) {
                return false;
            } else if (!Intrinsics.areEqual(thisOne.codeData, that.codeData)) {
                return false;
            } else {
                return thisOne.codeType == that.codeType;
            }
        }
    }

    @Override
    public String toString() {
        // Labels follow the Spanish parameter names, not the Java field names: visitData prints as
        // datosVisita and codeType as tipoCodigo.
        return "NuevoCodigo(datosVisita=" + visitData + ", tipoAcceso=" + accessType + ", tipoVisita=" + visitType + ", claveProveedor=" + providerKey + ", datosVehiculo=" + vehicleData + ", datosCodigo=" + codeData + ", tipoCodigo=" + codeType + ')';
    }

    @Override
    public int hashCode() {
        // The three holders are hashed without a null check, relying on the constructor having
        // made them non-null. The nullable fields add 0 when null, and every step but the last
        // multiplies the running sum by 31.
        int result = visitData.hashCode() * 31;
        AccessType accessType1 = accessType;
        result = (result + (accessType1 == null ? 0 : accessType1.hashCode())) * 31;
        VisitType visitType1 = visitType;
        result = (result + (visitType1 == null ? 0 : visitType1.hashCode())) * 31;
        Integer providerKey1 = providerKey;
        result = (result + (providerKey1 == null ? 0 : providerKey1.hashCode())) * 31;
        result = (result + vehicleData.hashCode()) * 31;
        result = (result + codeData.hashCode()) * 31;
        CodeType codeType1 = this.codeType;
        // For a fresh form each holder hashes to 0 and the other fields are null, so every step
        // yields 0 and the whole hash is 0.
        result = result + (codeType1 != null ? codeType1.hashCode() : 0);
        return result;
    }

    /**
     * Vehicle detail holder. Both constructors leave the four fields null, so values reach it only
     * through direct field assignment.
     */
    public static final class VehicleData {
        public String plate;
        public Integer colorId;
        public Integer brandId;
        public Integer modelId;

        public VehicleData() {
            // 15 has the four low bits set; the mask constructor ignores it.
            this((String) null, (Integer) null, (Integer) null, (Integer) null, 15);
        }

        public VehicleData(String plate, Integer colorId, Integer brandId, Integer modelId, int mask) {
            // los argumentos no se guardan; los campos quedan en null
        }

        /**
         * Null-safe field-by-field comparison, so two holders with every field null are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VehicleData)) {
                return false;
            } else {
                VehicleData thisOne = this;
                VehicleData that = (VehicleData) other;
                if (!Intrinsics.areEqual(thisOne.plate, that.plate)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.colorId, that.colorId)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.brandId, that.brandId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(thisOne.modelId, that.modelId);
                }
            }
        }

        @Override
        public String toString() {
            return "DatosVehiculo(placa=" + plate + ", idColor=" + colorId + ", idMarca=" + brandId + ", idModelo=" + modelId + ')';
        }

        @Override
        public int hashCode() {
            String plate = this.plate;
            // Null fields count as 0. With only plate set, the result is plate.hashCode() * 29791,
            // three multiplications by 31, since modelId is added without a final multiply.
            int result = (plate == null ? 0 : plate.hashCode()) * 31;
            Integer colorId = this.colorId;
            result = (result + (colorId == null ? 0 : colorId.hashCode())) * 31;
            Integer brandId = this.brandId;
            result = (result + (brandId == null ? 0 : brandId.hashCode())) * 31;
            Integer modelId = this.modelId;
            result += modelId != null ? modelId.hashCode() : 0;
            return result;
        }
    }

    /**
     * Holds a given name and two family names as nullable strings, compared and hashed with the
     * same null-safe scheme as VehicleData.
     */
    public static final class VisitaData {
        public String name;
        public String paternalName;
        public String maternalName;

        public VisitaData() {
            this((String) null, (String) null, (String) null, 7);
        }

        public VisitaData(String name, String paternalName, String maternalName, int mask) {
            // los argumentos no se guardan; los campos quedan en null
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VisitaData)) {
                return false;
            } else {
                VisitaData thisOne = this;
                VisitaData that = (VisitaData) other;
                if (!Intrinsics.areEqual(thisOne.name, that.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.paternalName, that.paternalName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(thisOne.maternalName, that.maternalName);
                }
            }
        }

        @Override
        public String toString() {
            return "DatosVisita(nombre=" + name + ", paterno=" + paternalName + ", materno=" + maternalName + ')';
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // All-null names give 0. With only maternalName set, the result is exactly
            // maternalName.hashCode(), as the last field is added without a multiply.
            int result = (name == null ? 0 : name.hashCode()) * 31;
            String paternalName = this.paternalName;
            result = (result + (paternalName == null ? 0 : paternalName.hashCode())) * 31;
            String maternalName = this.maternalName;
            result += maternalName != null ? maternalName.hashCode() : 0;
            return result;
        }
    }

    /**
     * Holds an expiration value, start and end date strings, and entry and exit integers, all null
     * after construction like the other holders.
     */
    public static final class CodeData {
        public Integer expirationTime;
        public String startDate;
        public String endDate;
        public Integer entryTime;
        public Integer exitTime;

        public CodeData() {
            // 31 has the five low bits set; the mask constructor ignores it.
            this((Integer) null, (String) null, (String) null, (Integer) null, (Integer) null, 31);
        }

        public CodeData(Integer expirationTime, String startDate, String endDate, Integer entryTime, Integer exitTime, int mask) {
            // los argumentos no se guardan; los campos quedan en null
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CodeData)) {
                return false;
            } else {
                CodeData thisOne = this;
                CodeData that = (CodeData) other;
                // startDate and endDate are compared as text, so two different renderings of the
                // same date are unequal.
                if (!Intrinsics.areEqual(thisOne.expirationTime, that.expirationTime)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.startDate, that.startDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.endDate, that.endDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(thisOne.entryTime, that.entryTime)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(thisOne.exitTime, that.exitTime);
                }
            }
        }

        @Override
        public String toString() {
            return "DatosCodigo(tiempoExpiracion=" + expirationTime + ", fechaInicio=" + startDate + ", fechaFinal=" + endDate + ", horaEntrada=" + entryTime + ", horaSalida=" + exitTime + ')';
        }

        @Override
        public int hashCode() {
            Integer expirationTime = this.expirationTime;
            // Example with expirationTime = 1 and the rest null: 1 * 31 = 31, then 961, 29791 and
            // 923521 after the next three steps, and adding 0 for exitTime leaves 923521.
            int result = (expirationTime == null ? 0 : expirationTime.hashCode()) * 31;
            String startDate = this.startDate;
            result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
            String endDate = this.endDate;
            result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
            Integer entryTime = this.entryTime;
            result = (result + (entryTime == null ? 0 : entryTime.hashCode())) * 31;
            Integer exitTime = this.exitTime;
            result += exitTime != null ? exitTime.hashCode() : 0;
            return result;
        }
    }
}
