/*
 * Converts a packed position into a character offset in the current text layout and hands that
 * offset to onMapped. While the state holds no layout result, nothing happens and onMapped is not
 * called.
 */
package app.ui;

import app.geometry.PackedPosition;
import app.geometry.PositionPacker;
import app.runtime.State;
import app.text.LayoutResult;
import app.text.LineBox;
import app.text.LineSearch;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionMappingLambda implements Function1 {
    public final State $state;
    public final Function1 $onMapped;

    public SelectionMappingLambda(State state, Function1 onMapped) {
        this.$state = state;
        this.$onMapped = onMapped;
    }

    @Override
    public final Object invoke(Object position) {
        PackedPosition packedPosition = (PackedPosition) position;
        LayoutResult value = (LayoutResult) this.$state.getValue();
        if (value != null) {
            long packed = packedPosition.packedValue;
            ArrayList lines = value.textLayout.lines;
            // The row part of the packed position selects the line through LineSearch.findLine.
            LineBox lineBox = (LineBox) lines.get(LineSearch.findLine(lines, PackedPosition.getRow(packed)));
            int end = lineBox.end;
            int offset = lineBox.start;
            // Non-empty lines resolve the position to a character offset within the line
            if (end - offset != 0) {
                // The row is made relative to the line's startOffset before the paragraph lookup,
                // and the result is added to the line start: a start of 12 plus a paragraph offset
                // of 3 gives 15.
                long local = PositionPacker.pack(PackedPosition.getColumn(packed), PackedPosition.getRow(packed) - lineBox.startOffset);
                offset += lineBox.paragraph.getOffset(local);
            }
            this.$onMapped.invoke(Integer.valueOf(offset));
        }
        return Unit.INSTANCE;
    }
}
