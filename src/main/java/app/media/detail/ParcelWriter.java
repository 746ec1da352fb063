/*
 * Reads and writes keyed blocks in an Android Parcel; each block is an int size, an int key and
 * then its payload. beginBlock writes a header with size 0 and back-fills the previous block's
 * size when the next block starts. seekKey walks the headers from the current position to find a
 * key. nested spawns a child over the same Parcel that shares the three key maps and indents the
 * prefix by two spaces.
 */
package app.media.detail;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.dispatch.StringBuilderHelper;
import s.e_2;

public final class ParcelWriter extends ParcelWriterBase {

    public final Parcel parcel;

    public final int startPosition;

    public final String prefix;

    public final int endPosition;

    public int position;

    /**
     * Maps each key to the Parcel offset of its size int, so the size can be written later.
     */
    public final SparseIntArray blockStarts = new SparseIntArray();

    public int openKey = -1;

    public int readKey = -1;

    @Override
    public final boolean seekKey(int targetKey) {
        while (position < endPosition) {
            if (readKey == targetKey) return true;
            // Keys are compared as decimal strings, so 10 sorts before 9. The search gives up once
            // the last read key sorts after the target.
            int readIndex = String.valueOf(readKey).compareTo(String.valueOf(targetKey));
            if (readIndex > 0) return false;
            int startPos = position;
            
            Parcel parcel = this.parcel;
            parcel.setDataPosition(startPos);
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            
            readKey = readInt2;
            // Example: a header of size 20 and key 3 sets readKey to 3 and moves position 20 bytes
            // on; because the size covers the header, that lands on the next header.
            position += readInt;
        }
        return readKey == targetKey;
    }

    @Override
    public final void beginBlock(int key) {
        Parcel parcel = this.parcel;
        // Back-fill the size of the previously opened block.
        if (openKey >= 0) {
            int startPosition = blockStarts.get(openKey);
            int position = parcel.dataPosition();
            parcel.setDataPosition(startPosition);
            // The size counts from the start of the size int, so it includes the 8 header bytes.
            parcel.writeInt(position - startPosition);
            parcel.setDataPosition(position);
        }
        openKey = key;
        blockStarts.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final ParcelWriter nested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // A writer that has not moved yet gives the child its whole remaining range.
        if (position == startPosition) position = endPosition;
        return new ParcelWriter(parcel, dataPosition, position, StringBuilderHelper.concat(new StringBuilder(), prefix, "  "), intKeys, stringKeys, blockKeys);
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, e_2 intKeys, e_2 stringKeys, e_2 blockKeys) {
        super(intKeys, stringKeys, blockKeys);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e_2((Object) null), new e_2((Object) null), new e_2((Object) null));
    }
}
