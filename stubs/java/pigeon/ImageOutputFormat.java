package pigeon;

/** Stand-in for an image-convert pigeon enum. */
public enum ImageOutputFormat {
    JPEG, PNG
}
