/*
 * Constant value for an unsigned int. getType looks up the UInt class across the module's
 * dependencies and returns its default type, or an error type when the class is not found.
 * toString renders the stored int as a call, so 5 becomes "5.toUInt()".
 */
package app.types;

import builtins.BuiltInNames;

import descriptors.ClassDescriptor;
import descriptors.ClassFinder;
import descriptors.ModuleDescriptor;

import runtime.NullChecks;

import typesystem.ErrorTypes;
import typesystem.KotlinType;
import typesystem.SimpleType;

public final class UIntType extends ConstantValue {
    public UIntType(int value) {
        super(value, 1);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        NullChecks.checkParameter(module, "module");
        ClassDescriptor uIntClass = ClassFinder.findClassAcrossModuleDependencies(module, BuiltInNames.Ids.uInt);
        SimpleType type;
        if (uIntClass == null) {
            type = ErrorTypes.createErrorType("Unsigned type UInt not found");
        } else {
            type = uIntClass.getDefaultType();
            NullChecks.checkExpressionValue(type, "module.findClassAcrossMo\u2026ned type UInt not found\")");
        }
        return type;
    }

    @Override public String toString() {
        // The value is printed as a signed int, so -1 gives "-1.toUInt()".
        return ((Number) value).intValue() + ".toUInt()";
    }
}
