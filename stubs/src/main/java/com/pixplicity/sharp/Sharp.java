// Stand-in for pixplicity Sharp (com.pixplicity.sharp, not served): draws an SVG from a raw resource into a
// Picture shown in an ImageView, scaled to the drawable's bounds. It reads what small icons use: <svg> with
// viewBox (or width and height), <g>, <path> (M L H V C S Q Z, absolute and relative), <circle>, <rect> and
// <line>, with fill, stroke and stroke-width inherited from their groups (default fill black); other elements
// are skipped.
package com.pixplicity.sharp;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.util.Xml;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sharp {
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    private final Resources resources;
    private final int resId;
    private OnSvgElementListener listener;

    private Sharp(Resources resources, int resId) {
        this.resources = resources;
        this.resId = resId;
    }

    public static Sharp loadResource(Resources resources, int resId) {
        return new Sharp(resources, resId);
    }

    public Sharp setOnElementListener(OnSvgElementListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        Picture picture;
        try (InputStream in = resources.openRawResource(resId)) {
            picture = draw(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read the SVG of resource " + resId, e);
        }
        view.setImageDrawable(new PictureDrawable(picture) {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawPicture(getPicture(), getBounds());
            }
        });
    }

    private Picture draw(InputStream in) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(in, null);
        Picture picture = new Picture();
        Canvas canvas = null;
        RectF bounds = null;
        Deque<String[]> styles = new ArrayDeque<>();   // fill, stroke, stroke-width of each open element
        styles.push(new String[]{"#000000", "none", "1"});
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.END_TAG) {
                styles.pop();
                if (xml.getName().equals("svg") && styles.size() == 1 && listener != null) listener.onSvgEnd(canvas, bounds);
                continue;
            }
            if (event != XmlPullParser.START_TAG) continue;
            String[] parent = styles.peek();
            // Only the fill, stroke and stroke-width attributes are read, so a style attribute or
            // a transform on an element or group has no effect here, whereas Sharp applies both.
            styles.push(new String[]{attr(xml, "fill", parent[0]), attr(xml, "stroke", parent[1]), attr(xml, "stroke-width", parent[2])});
            String name = xml.getName();
            if (name.equals("svg") && canvas == null) {
                String box = xml.getAttributeValue(null, "viewBox");
                float[] v = box != null ? numbers(box) : new float[]{0, 0, number(xml, "width"), number(xml, "height")};
                bounds = new RectF(0, 0, v[2], v[3]);
                canvas = picture.beginRecording(Math.round(v[2]), Math.round(v[3]));
                canvas.translate(-v[0], -v[1]);
                if (listener != null) listener.onSvgStart(canvas, bounds);
                continue;
            }
            Path path = new Path();
            if (name.equals("path")) {
                parsePath(xml.getAttributeValue(null, "d"), path);
            } else if (name.equals("circle")) {
                path.addCircle(number(xml, "cx"), number(xml, "cy"), number(xml, "r"), Path.Direction.CW);
            } else if (name.equals("rect")) {
                float x = number(xml, "x"), y = number(xml, "y");
                path.addRect(x, y, x + number(xml, "width"), y + number(xml, "height"), Path.Direction.CW);
            } else if (name.equals("line")) {
                path.moveTo(number(xml, "x1"), number(xml, "y1"));
                path.lineTo(number(xml, "x2"), number(xml, "y2"));
            } else {
                continue;
            }
            String[] style = styles.peek();
            String id = xml.getAttributeValue(null, "id");
            if (!style[0].equals("none") && !name.equals("line")) shape(canvas, bounds, id, path, Paint.Style.FILL, style[0], 0);
            if (!style[1].equals("none")) shape(canvas, bounds, id, path, Paint.Style.STROKE, style[1], Float.parseFloat(style[2]));
        }
        picture.endRecording();
        return picture;
    }

    private void shape(Canvas canvas, RectF bounds, String id, Path path, Paint.Style style, String color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setColor(color(color));
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        if (listener != null) path = listener.onSvgElement(id, path, pathBounds, canvas, bounds, paint);
        canvas.drawPath(path, paint);
        if (listener != null) listener.onSvgElementDrawn(id, path, canvas, paint);
    }

    private static int color(String c) {
        if (c.length() == 4 && c.charAt(0) == '#') {   // #rgb
            c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
        }
        return Color.parseColor(c);
    }

    private static String attr(XmlPullParser xml, String name, String inherited) {
        String value = xml.getAttributeValue(null, name);
        return value != null ? value.trim() : inherited;
    }

    private static float number(XmlPullParser xml, String name) {
        String value = xml.getAttributeValue(null, name);
        return value == null ? 0 : numbers(value)[0];
    }

    private static float[] numbers(String s) {
        List<Float> list = new ArrayList<>();
        Matcher m = TOKEN.matcher(s);
        while (m.find()) if (!Character.isLetter(m.group().charAt(0))) list.add(Float.parseFloat(m.group()));
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /** SVG path data into path; a command's numbers may repeat it (after M, as L). */
    private static void parsePath(String d, Path path) {
        List<String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(d);
        while (m.find()) tokens.add(m.group());
        float x = 0, y = 0, startX = 0, startY = 0, lastCx = 0, lastCy = 0;
        char cmd = 'M';
        int i = 0;
        while (i < tokens.size()) {
            if (Character.isLetter(tokens.get(i).charAt(0))) cmd = tokens.get(i++).charAt(0);
            else if (cmd == 'Z' || cmd == 'z') throw new IllegalArgumentException("number after Z in " + d);
            boolean rel = Character.isLowerCase(cmd);
            float ox = rel ? x : 0, oy = rel ? y : 0;
            char prev = cmd;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = startX = ox + f(tokens, i++);
                    y = startY = oy + f(tokens, i++);
                    path.moveTo(x, y);
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + f(tokens, i++);
                    y = oy + f(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + f(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + f(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'C':
                case 'S': {
                    boolean smooth = Character.toUpperCase(cmd) == 'S';
                    float x1 = smooth ? 2 * x - lastCx : ox + f(tokens, i++);
                    float y1 = smooth ? 2 * y - lastCy : oy + f(tokens, i++);
                    lastCx = ox + f(tokens, i++);
                    lastCy = oy + f(tokens, i++);
                    x = ox + f(tokens, i++);
                    y = oy + f(tokens, i++);
                    path.cubicTo(x1, y1, lastCx, lastCy, x, y);
                    break;
                }
                case 'Q':
                    lastCx = ox + f(tokens, i++);
                    lastCy = oy + f(tokens, i++);
                    x = ox + f(tokens, i++);
                    y = oy + f(tokens, i++);
                    path.quadTo(lastCx, lastCy, x, y);
                    break;
                case 'Z':
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                default:
                    throw new IllegalArgumentException("unsupported path command " + cmd + " in " + d);
            }
            if ("CcSs".indexOf(prev) < 0) {   // S reflects only the control point of a C or S before it
                lastCx = x;
                lastCy = y;
            }
        }
    }

    private static float f(List<String> tokens, int i) {
        return Float.parseFloat(tokens.get(i));
    }
}
