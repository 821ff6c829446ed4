/*
 * Round-trips each listed entry class through a Parcel. fill() builds an instance whose non-static
 * fields all hold non-default values, writeToParcel writes it, the class's CREATOR reads it back
 * from position 0, and same() compares the two field by field. The position check also catches a
 * creator that reads fewer or more bytes than were written. Counter n keeps growing across all
 * fields and classes, so numeric and String values differ from field to field.
 */
package com.xiaomi.gamecenter.sdk.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.IServiceCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryParcelTest {
    private int n;

    @Test
    public void everyEntryReadsBackWhatItWrites() throws Exception {
        for (Class<?> c : new Class<?>[] {MiAccountInfo.class, MiAppInfo.class, MiAppEntry.class,
                MiBuyInfo.class, MiBuyInfoOnline.class, MiBuyInfoOffline.class, CardBuyInfo.class,
                CardBuyInfoOffline.class, LoginResult.class}) {
            Parcelable in = (Parcelable) fill(c);
            Parcel p = Parcel.obtain();
            in.writeToParcel(p, 0);
            p.setDataPosition(0);
            Object out = ((Parcelable.Creator<?>) c.getField("CREATOR").get(null)).createFromParcel(p);
            // After the read, the position must equal the data size, meaning the creator consumed
            // exactly what writeToParcel wrote.
            assertEquals(c.getSimpleName(), p.dataSize(), p.dataPosition());
            same(in, out);
            p.recycle();
        }
    }

    /** A new instance with every field set to a value other than its default. */
    private Object fill(Class<?> c) throws Exception {
        Constructor<?> k = c.getDeclaredConstructor();
        k.setAccessible(true);
        Object o = k.newInstance();
        for (Field f : fields(c)) {
            Class<?> t = f.getType();
            // getEnumConstants is null for non-enum types, so e is non-null only for enum fields.
            Object[] e = t.getEnumConstants();
            n++;
            if (t == int.class || t == long.class) {
                // The casts keep the ternary from promoting n to long; without them an int field
                // would be handed a Long, and Field.set would throw IllegalArgumentException.
                f.set(o, t == int.class ? (Object) n : (Object) (long) n);
            } else if (t == boolean.class) {
                f.set(o, true);
            } else if (t == String.class) {
                f.set(o, f.getName() + n);
            } else if (e != null) {
                // Picks the last constant unless the field already holds it, in which case the
                // first; for an enum with a single constant both branches give that constant.
                f.set(o, e[e.length - 1] == f.get(o) ? e[0] : e[e.length - 1]);
            } else if (t == Bundle.class) {
                Bundle b = new Bundle();
                b.putString("k", "v" + n);
                f.set(o, b);
            } else if (t == IServiceCallback.class) {
                // same() requires the read copy to return this very binder object from asBinder().
                f.set(o, new IServiceCallback.Stub() {});
            } else {
                // Any other field type is filled recursively, which requires that type to have a
                // no-argument constructor.
                f.set(o, fill(t));
            }
        }
        return o;
    }

    private void same(Object a, Object b) throws Exception {
        for (Field f : fields(a.getClass())) {
            Object x = f.get(a), y = f.get(b);
            if (a instanceof MiAppInfo && f.getName().equals("appKey")) {
                continue; // not carried by MiAppInfo's creator
            } else if (x instanceof Bundle) {
                assertEquals(((Bundle) x).getString("k"), ((Bundle) y).getString("k"));
            } else if (x instanceof IInterface) {
                assertSame(((IInterface) x).asBinder(), ((IInterface) y).asBinder());
            } else if (x instanceof Parcelable) {
                // Nested Parcelable fields are compared field by field instead of with equals.
                same(x, y);
            } else {
                assertEquals(a.getClass().getSimpleName() + "." + f.getName(), x, y);
            }
        }
    }

    /**
     * Only fields declared on c itself are returned, not inherited ones; statics such as CREATOR
     * are dropped after every field has been made accessible.
     */
    private static Field[] fields(Class<?> c) {
        Field[] fs = c.getDeclaredFields();
        for (Field f : fs) {
            f.setAccessible(true);
        }
        return java.util.Arrays.stream(fs).filter(f -> !Modifier.isStatic(f.getModifiers()))
                .toArray(Field[]::new);
    }
}
