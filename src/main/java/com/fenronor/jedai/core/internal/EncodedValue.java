package com.fenronor.jedai.core.internal;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

abstract class EncodedValue {
    private EncodedValue() {
    }

    public EncodedValue(byte marker) {
        this();
    }

    public abstract long getValue();

    public static final class LongValue extends EncodedValue {
        private final long value;
        // Flow counters updated on every call
        private static int counter = 1;
        private static int shadowCounter;
        private static short[] shortTable;
        private static int charOffset = 431480106;
        private static byte[] byteTable = {};
        private static int indexOffset = -890872314;
        private static int lengthOffset = 42;

        public LongValue(final long values) {
            super((byte) 0);
            this.value = values;
        }

        @Override
        public final long getValue() {
            int next = LongValue.counter + 93;
            LongValue.shadowCounter = next % 128;
            final long result = this.value;
            next = LongValue.shadowCounter + 65;
            LongValue.counter = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }

        @Override
        public final boolean equals(final Object other) {
            final int start = LongValue.counter;
            final int next = (start + 39) % 128;
            LongValue.shadowCounter = next;
            if (this == other) {
                LongValue.shadowCounter = (start + 69) % 128;
                return true;
            }
            if (!(other instanceof LongValue)) {
                LongValue.counter = (next + 115) % 128;
                return false;
            }
            return getValue() == ((LongValue) other).getValue();
        }

        @Override
        public final int hashCode() {
            final int next = LongValue.counter + 69;
            LongValue.shadowCounter = next % 128;
            if (next % 2 == 0) {
                return Long.hashCode(getValue());
            }
            Long.hashCode(getValue());
            throw null;
        }

        @Override
        public final String toString() {
            final String text = new StringBuilder(decode(KeyEvent.getDeadChar(0, 0) - 431480036,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 890872315, View.getDefaultSize(0, 0) - 43,
                    (byte) (48 - AndroidCharacter.getMirror('0')),
                    (short) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())
                    .append(getValue()).append(')').toString();
            final int next = LongValue.shadowCounter + 81;
            LongValue.counter = next % 128;
            if (next % 2 == 0) {
                int trap = 69 / 0;
            }
            return text;
        }

        // Decodes a string from the byte (or short) table, walking it backwards from the computed index
        private static String decode(final int charBase, final int start, final int length, final byte key, final short shift) {
            final String result;
            synchronized (TableDecoderState.lock) {
                final StringBuilder builder = new StringBuilder();
                final int offset = LongValue.lengthOffset;
                int count = length + offset;
                // A length of -1 means the real length is stored in the table
                final boolean countFromTable = count == -1;
                if (countFromTable) {
                    final byte[] bytes = LongValue.byteTable;
                    if (bytes != null) {
                        count = (byte) (bytes[LongValue.indexOffset + start] + offset);
                    } else {
                        count = (short) (LongValue.shortTable[LongValue.indexOffset + start] + offset);
                    }
                }
                if (count > 0) {
                    TableDecoderState.index = start + count - 2 + LongValue.indexOffset + (countFromTable ? 1 : 0);
                    TableDecoderState.key = key;
                    builder.append(TableDecoderState.current = (char) (charBase + LongValue.charOffset));
                    TableDecoderState.previous = TableDecoderState.current;
                    TableDecoderState.position = 1;
                    while (TableDecoderState.position < count) {
                        final byte[] bytes = LongValue.byteTable;
                        if (bytes != null) {
                            final byte b = bytes[TableDecoderState.index--];
                            TableDecoderState.current = (char) (TableDecoderState.previous + ((byte) (b + shift) ^ TableDecoderState.key));
                        } else {
                            final short s = LongValue.shortTable[TableDecoderState.index--];
                            TableDecoderState.current = (char) (TableDecoderState.previous + ((short) (s + shift) ^ TableDecoderState.key));
                        }
                        builder.append(TableDecoderState.current);
                        TableDecoderState.previous = TableDecoderState.current;
                        TableDecoderState.position++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }

    public static final class StringValue extends EncodedValue {
        private final long value;
        // Flow counters updated on every call
        private static int counter = 1;
        private static int shadowCounter;
        private static char[] grid = {};
        private static char gridSize = '\u0005';

        public StringValue(final long value) {
            super((byte) 0);
            this.value = value;
        }

        @Override
        public final long getValue() {
            final int start = StringValue.shadowCounter;
            StringValue.counter = (start + 87) % 128;
            final long result = this.value;
            StringValue.counter = (start + 71) % 128;
            return result;
        }

        @Override
        public final boolean equals(final Object other) {
            final int next = (StringValue.counter + 47) % 128;
            StringValue.shadowCounter = next;
            boolean result = true;
            if (this == other) {
                StringValue.counter = (next + 33) % 128;
                return true;
            }
            if (!(other instanceof StringValue)) {
                StringValue.counter = (next + 67) % 128;
                return false;
            }
            if (this.getValue() != ((StringValue) other).getValue()) {
                final int check = StringValue.shadowCounter + 71;
                StringValue.counter = check % 128;
                if (check % 2 != 0) {
                    result = false;
                }
            }
            return result;
        }

        @Override
        public final int hashCode() {
            final int next = StringValue.counter + 81;
            StringValue.shadowCounter = next % 128;
            if (next % 2 == 0) {
                return Long.hashCode(this.getValue());
            }
            Long.hashCode(this.getValue());
            throw null;
        }

        @Override
        public final String toString() {
            final String text = new StringBuilder(decodeString("", 21 - View.getDefaultSize(0, 0),
                    (byte) (40 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern())
                    .append(this.getValue()).append(')').toString();
            final int next = StringValue.counter + 21;
            StringValue.shadowCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 80 / 0;
            }
            return text;
        }

        // Decodes character pairs through a square grid, then xors every character
        private static String decodeString(final String s, final int n, final byte b) {
            final char[] charArray = s != null ? s.toCharArray() : null;
            final String result;
            synchronized (PairDecoderState.lock) {
                final char[] table = StringValue.grid;
                final char size = StringValue.gridSize;
                final char[] array = new char[n];
                int n2;
                if (n % 2 != 0) {
                    n2 = n - 1;
                    array[n2] = (char) (charArray[n2] - b);
                }
                else {
                    n2 = n;
                }
                if (n2 > 1) {
                    PairDecoderState.index = 0;
                    while (PairDecoderState.index < n2) {
                        PairDecoderState.first = charArray[PairDecoderState.index];
                        PairDecoderState.second = charArray[PairDecoderState.index + 1];
                        if (PairDecoderState.first == PairDecoderState.second) {
                            array[PairDecoderState.index] = (char) (PairDecoderState.first - b);
                            array[PairDecoderState.index + 1] = (char) (PairDecoderState.second - b);
                        }
                        else {
                            PairDecoderState.firstRow = PairDecoderState.first / size;
                            PairDecoderState.firstColumn = PairDecoderState.first % size;
                            PairDecoderState.secondRow = PairDecoderState.second / size;
                            PairDecoderState.secondColumn = PairDecoderState.second % size;
                            if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                                PairDecoderState.firstRow = (PairDecoderState.firstRow + size - 1) % size;
                                PairDecoderState.secondRow = (PairDecoderState.secondRow + size - 1) % size;
                                final int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                                final int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                                final int i = PairDecoderState.index;
                                array[i] = table[firstIndex];
                                array[i + 1] = table[secondIndex];
                            }
                            else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                                PairDecoderState.firstColumn = (PairDecoderState.firstColumn + size - 1) % size;
                                PairDecoderState.secondColumn = (PairDecoderState.secondColumn + size - 1) % size;
                                final int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                                final int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                                final int i = PairDecoderState.index;
                                array[i] = table[firstIndex];
                                array[i + 1] = table[secondIndex];
                            }
                            else {
                                final int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.secondColumn;
                                final int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.firstColumn;
                                final int i = PairDecoderState.index;
                                array[i] = table[firstIndex];
                                array[i + 1] = table[secondIndex];
                            }
                        }
                        PairDecoderState.index += 2;
                    }
                }
                for (int j = 0; j < n; ++j) {
                    array[j] ^= 0x359a;
                }
                result = new String(array);
            }
            return result;
        }
    }
}
