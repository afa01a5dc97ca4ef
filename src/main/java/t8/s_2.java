/*
 * Two-argument function reference that names itself equalTypes on k_2 and forwards each call to
 * its bound receiver.
 */
package t8;

import p6.Function2;
import q6.FunctionReference;
import q6.Intrinsics;
import q6.Reflection;
import s8.KotlinType;

public final class s_2 extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object object, Object object2) {
        KotlinType kotlinType = (KotlinType)object;
        KotlinType kotlinType2 = (KotlinType)object2;
        Intrinsics.checkNotNullParameter((Object)kotlinType, (String)"p0");
        Intrinsics.checkNotNullParameter((Object)kotlinType2, (String)"p1");
        // Both arguments are cast to KotlinType and null-checked first; the receiver passed at
        // construction must be a k_2, or this cast throws ClassCastException.
        return ((k_2)this.receiver).equalTypes(kotlinType, kotlinType2);
    }

    public s_2(Object object) {
        super(2, object);
    }

    @Override
    public final String getName() {
        return "equalTypes";
    }

    @Override
    public final u6.d_2 getOwner() {
        return Reflection.getOrCreateKotlinClass(k_2.class);
    }

    @Override
    public final String getSignature() {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }
}
