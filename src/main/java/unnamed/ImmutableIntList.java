/*
 * Read-only int sequence backed by an array plus an explicit size. contains, get, equals, hashCode
 * and toString read only the first size elements. copyOf copies its input, withLeadingZero
 * prepends a 0, and an empty copyOf input returns the shared EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ImmutableIntList implements Serializable {
    public static final ImmutableIntList EMPTY;
    public final int[] elements;
    public final int size;

    static {
        int[] iArr = new int[0];
        EMPTY = new ImmutableIntList(iArr, 0);
    }

    public ImmutableIntList(int[] array, int size) {
        this.elements = array;
        this.size = size;
    }

    public static ImmutableIntList copyOf(int[] input) {
        if (input.length == 0) {
            return EMPTY;
        }
        int[] srcArray = input;
        return new ImmutableIntList(Arrays.copyOf(srcArray, srcArray.length), srcArray.length);
    }

    public static ImmutableIntList withLeadingZero(int... rest) {
        // The limit keeps rest.length + 1 from overflowing an int, so the result has at most
        // 2147483647 slots.
        Checks.check("the total number of elements must fit in an int", rest.length <= 2147483646);
        int[] array = new int[rest.length + 1];
        array[0] = 0;
        System.arraycopy(rest, 0, array, 1, rest.length);
        return new ImmutableIntList(array, array.length);
    }

    public final boolean contains(int input) {
        // Linear scan in which i becomes -1 when the value is not found, so an empty list gives
        // false.
        int i = 0;
        while (true) {
            if (i >= this.size) {
                i = -1;
                break;
            }
            if (this.elements[i] == input) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    public final int get(int index) {
        Checks.checkElementIndex(index, this.size);
        return this.elements[index];
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof ImmutableIntList) {
                ImmutableIntList other2 = (ImmutableIntList) other;
                if (other2.size != this.size) {
                    return false;
                }
                int n = this.size;
                for (int i = 0; i < n; i++) {
                    // get checks each index against its own list's size, and the size test above
                    // has already made the two sizes equal.
                    if (get(i) != other2.get(i)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = 1;
        int n = this.size;
        for (int i = 0; i < n; i++) {
            // Same 31-based fold as List.hashCode: [1, 2] gives (31 + 1) * 31 + 2 = 994, and an
            // empty list gives 1.
            result = (result * 31) + this.elements[i];
        }
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        int size = this.size;
        if (size == 0) {
            return "[]";
        }
        // The capacity allows about five characters per element; [3, 4], for example, renders as
        // "[3, 4]".
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[');
        int[] elements = this.elements;
        sb.append(elements[0]);
        for (int index = 1; index < size; index++) {
            sb.append(", ");
            sb.append(elements[index]);
        }
        sb.append(']');
        return sb.toString();
    }
}
