// Stand-in for the media picker's settings: the stand-in picks one picture with the system's picker.
package com.media.picker.model;

public class MediaPickerConfig {
}
