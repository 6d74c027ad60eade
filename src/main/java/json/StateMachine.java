package json;

import app.serial.InvalidSerialArgumentException;

import core.Scope;

import intrinsics.CoroutineSingletons;

import java.util.LinkedHashMap;

/**
 * Reads JSON objects from text into LinkedHashMaps. Nested objects are read by frames of their
 * own; a finished frame resumes its parent from within its own call, so each level of nesting
 * deepens the call stack.
 */
public final class StateMachine {
    public final String source;
    public int position;

    public StateMachine(String source) {
        this.source = source;
    }

    /**
     * Reads the object at the current position. Called with no frame it starts a frame whose
     * result goes to scope. It returns the map, or COROUTINE_SUSPENDED after leaving the frame of
     * a nested object in scope.next; the map then reaches scope once the scope has run.
     * String values stay strings; numbers, true, false and null keep their text. Arrays are not
     * read.
     */
    public static Object readObject(StateMachine owner, Scope scope, StateMachineContinuation continuation) {
        StateMachineContinuation frame;
        if (continuation != null && (continuation.label & Integer.MIN_VALUE) != 0) {
            // Resumed through invokeSuspend: clear its flag and go on from the saved label.
            frame = continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new StateMachineContinuation(owner, scope);
            frame.scope = scope;
        }
        StateMachine parser = frame.owner;
        if (frame.label == 0) {
            parser.expect('{');
            frame.map = new LinkedHashMap();
            if (parser.peek() == '}') {
                parser.position++;
                return frame.map;
            }
        } else {
            // Back from a nested object, whose map belongs under the key read before it.
            frame.map.put(frame.key, frame.result);
            if (parser.endOfObject()) {
                return frame.map;
            }
        }
        while (true) {
            String key = parser.readString();
            parser.expect(':');
            if (parser.peek() == '{') {
                // The nested frame hands its map back to this one, which resumes at label 1.
                frame.key = key;
                frame.label = 1;
                StateMachineContinuation nested = new StateMachineContinuation(parser, frame);
                nested.scope = frame.scope;
                frame.scope.next = nested;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            frame.map.put(key, parser.peek() == '"' ? parser.readString() : parser.readLiteral());
            if (parser.endOfObject()) {
                return frame.map;
            }
        }
    }

    // Skips whitespace and returns the next character without consuming it
    private char peek() {
        while (position < source.length() && Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        if (position == source.length()) {
            throw new InvalidSerialArgumentException("Unexpected end of JSON input");
        }
        return source.charAt(position);
    }

    private char take() {
        if (position == source.length()) {
            throw new InvalidSerialArgumentException("Unexpected end of JSON input");
        }
        return source.charAt(position++);
    }

    private void expect(char expected) {
        if (peek() != expected) {
            throw new InvalidSerialArgumentException("Expected '" + expected + "' at offset " + position);
        }
        position++;
    }

    // Consumes the ',' before another entry (false) or the '}' that closes the object (true)
    private boolean endOfObject() {
        if (peek() == '}') {
            position++;
            return true;
        }
        expect(',');
        return false;
    }

    private String readString() {
        expect('"');
        StringBuilder text = new StringBuilder();
        for (char c = take(); c != '"'; c = take()) {
            if (c == '\\') {
                c = take();
                if (c == 'u') {
                    c = (char) Integer.parseInt(source.substring(position, position + 4), 16);
                    position += 4;
                } else if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
                // Any other escaped character, such as '"', '\\' or '/', stands for itself.
            }
            text.append(c);
        }
        return text.toString();
    }

    // A number, true, false or null, as it is written
    private String readLiteral() {
        int start = position;
        while (position < source.length() && ",}".indexOf(source.charAt(position)) < 0
            && !Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        return source.substring(start, position);
    }
}
