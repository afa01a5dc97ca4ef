/*
 * Kotlin function-reference object of arity two that reports itself as isStrictSupertype, owned by
 * q_2.
 */
package t8;

import p6.Function2;
import q6.FunctionReference;
import q6.Intrinsics;
import q6.Reflection;
import s8.KotlinType;

public final class r_2 extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object object, Object object2) {
        KotlinType kotlinType = (KotlinType)object;
        KotlinType kotlinType2 = (KotlinType)object2;
        Intrinsics.checkNotNullParameter((Object)kotlinType, (String)"p0");
        Intrinsics.checkNotNullParameter((Object)kotlinType2, (String)"p1");
        // The check e comes from the static j_2.a_2.b rather than from the bound receiver.
        k_2 checker = j_2.a_2.b;
        // True only when e holds from the first type to the second and fails the other way; if it
        // holds both ways, the result is false.
        return checker.e(kotlinType, kotlinType2) && !checker.e(kotlinType2, kotlinType);
    }

    public r_2(Object object) {
        super(2, object);
    }

    @Override
    public final String getName() {
        return "isStrictSupertype";
    }

    @Override
    public final u6.d_2 getOwner() {
        return Reflection.getOrCreateKotlinClass(q_2.class);
    }

    @Override
    public final String getSignature() {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }
}
