package model;

/**
 * Marker of a value that a keyframe can start or end at; it declares no methods.
 */
public interface KeyframeValue {
}
