/*
 * Arithmetic modulo the prime 929, backed by exponent and logarithm tables over the powers of 3. A
 * shared INSTANCE is built once, and multiply and inverse turn products and reciprocals into table
 * lookups. Zero and one are built last, after both tables are filled.
 */
package app.math.galois;

import com.google.android.gms.internal.measurement.Q_2;

public final class GaloisField {
    public static final GaloisField INSTANCE = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final Q_2 one;
    public final Q_2 zero;

    public final int add(int i, int i2) {
        // Both operands must already lie in 0..928, for example 500 + 500 gives 1000 % 929 = 71.
        return (i + i2) % 929;
    }

    public final int inverse(int i) {
        if (i != 0) {
            // Uses 3^(928 - log i), since 3^928 = 1 mod 929: inverse(3) has log 1, giving
            // expTable[927] = 310, and 3 * 310 = 930 = 1 mod 929.
            return this.expTable[928 - this.logTable[i]];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int i, int i2) {
        // Zero has no logarithm, as logTable[0] is never set to a real value, so it is handled
        // before the lookup.
        if (i == 0 || i2 == 0) {
            return 0;
        }
        // Logs add modulo 928, the order of the group: multiply(3, 3) gives expTable[1 + 1] = 9.
        return this.expTable[(this.logTable[i2] + this.logTable[i]) % 928];
    }

    public GaloisField() {
        // Powers of the generator 3 modulo 929 and their discrete logarithms.
        int i = 1;
        for (int i2 = 0; i2 < 929; i2++) {
            this.expTable[i2] = i;
            i = (i * 3) % 929;
        }
        // Stops at 928 because expTable[928] is 1 again, and including it would overwrite
        // logTable[1] with 928 instead of 0.
        for (int i3 = 0; i3 < 928; i3++) {
            int[] iArr = this.logTable;
            iArr[this.expTable[i3]] = i3;
        }
        this.zero = new Q_2(this, new int[]{0});
        this.one = new Q_2(this, new int[]{1});
    }
}
