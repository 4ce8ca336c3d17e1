/*
 * Readable source that exposes its content as bytes, along with its length, header and footer.
 */
package app.ads;

public interface BlobSource extends ReadableSource {
    byte[] toByteArray();

    ByteString toByteString();

    int getLength();

    BlobSegment getHeader();

    BlobSegment getFooter();
}
