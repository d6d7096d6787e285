/*
 * Reads one shape path value into a ShapePath made of the first vertex as the start point, the
 * closed flag and a list of CurveSegments. Keys are dispatched by their index in keys, and unknown
 * names are skipped. Each segment joins one vertex to the next, and its controls are the vertices
 * offset by their tangents.
 */
package net.sydalor.android.shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sydalor.android.curve.CurveSegment;
import net.sydalor.android.geometry.PointMath;
import net.sydalor.android.io.ReadException;
import net.sydalor.android.model.ShapePath;
import net.sydalor.android.options.NameOptions;
import net.sydalor.android.reader.TokenReader;

/**
 * Parses a shape path object: "c" is the closed flag, "v" the vertices, "i" the incoming and "o"
 * the outgoing tangents, each tangent relative to its vertex.
 */
public final class ShapeDataParser implements JsonValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final NameOptions keys = NameOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(TokenReader reader, float scale) throws ReadException {
        // The object may come wrapped in an array; the matching END_ARRAY is consumed after the
        // object, so the reader ends past the whole value.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        List points = null;
        List inTangents = null;
        List outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            int index = reader.selectName(keys);
            if (index == 0) {
                closed = reader.nextBoolean();
            } else if (index == 1) {
                points = JsonPoints.readPoints(reader, scale);
            } else if (index == 2) {
                inTangents = JsonPoints.readPoints(reader, scale);
            } else if (index == 3) {
                outTangents = JsonPoints.readPoints(reader, scale);
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        // All three lists are required even when they are empty; a missing one fails instead of
        // producing a partial path.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // No vertices yields an open path at the origin with no segments, whatever the closed flag
        // says.
        if (points.isEmpty()) {
            return new ShapePath(new PointF(), false, Collections.EMPTY_LIST);
        }
        int size = points.size();
        PointF first = (PointF) points.get(0);
        ArrayList curves = new ArrayList<>(size);
        // Segment i ends at vertex i, so n vertices give n-1 segments. For example, vertices (0,0)
        // and (10,0), with out tangent (5,0) on the first and in tangent (-5,0) on the second,
        // give controls (5,0) and (5,0). The tangent lists are indexed like points, so a shorter
        // list fails on get.
        for (int i = 1; i < size; i++) {
            PointF vertex = (PointF) points.get(i);
            int previous = i - 1;
            PointF previousVertex = (PointF) points.get(previous);
            PointF previousOut = (PointF) outTangents.get(previous);
            PointF in = (PointF) inTangents.get(i);
            PointF control1 = PointMath.add(previousVertex, previousOut);
            PointF control2 = PointMath.add(vertex, in);
            curves.add(new CurveSegment(control1, control2, vertex));
        }
        // The closing segment uses the last vertex's out tangent and the first vertex's in
        // tangent, so a closed path of n vertices has n segments.
        if (closed) {
            // Closing segment from the last vertex back to the first one.
            PointF vertex = (PointF) points.get(0);
            int last = size - 1;
            PointF lastVertex = (PointF) points.get(last);
            PointF lastOut = (PointF) outTangents.get(last);
            PointF in = (PointF) inTangents.get(0);
            PointF control1 = PointMath.add(lastVertex, lastOut);
            PointF control2 = PointMath.add(vertex, in);
            curves.add(new CurveSegment(control1, control2, vertex));
        }
        return new ShapePath(first, closed, curves);
    }
}
