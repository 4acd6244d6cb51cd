package com.zenrilia.fakeconversation.instafakechat;

/**
 * One row of the gallery's album list: the album name, the path of its cover picture and its
 * picture count, all as Gallery builds them.
 */
public class Addalbums {

    private final String albumName;
    private final String firstPic;
    private final String albumSize;

    public Addalbums(String albumName, String firstPic, String albumSize) {
        this.albumName = albumName;
        this.firstPic = firstPic;
        this.albumSize = albumSize;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getAlbumSize() {
        return albumSize;
    }
}
