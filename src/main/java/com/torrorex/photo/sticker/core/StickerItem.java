package com.torrorex.photo.sticker.core;

/**
 * One sticker entry. The id ranges and path prefixes depend on the source, as set by
 * StickerRepository and StickerNetLoader.
 */
public class StickerItem {

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public enum StickerSource {
        LOCAL,
        NET,
        DISK,
        MORE
    }

    /**
     * Local asset stickers are offset by StickerRepository.LOCAL_ID_OFFSET, and the "more" entry
     * uses 0.
     */
    private int stickerId;
    private int order;
    private int rank;
    private String imagePath;
    private String thumbPath;
    private String label;
    private StickerSource source;
    private String imageUrl;
    private String linkUrl;
    /**
     * Only ever set to true by PhotoFrameAdapter. It starts false.
     */
    private boolean downloaded;

    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public StickerSource getSource() {
        return source;
    }

    public void setSource(StickerSource source) {
        this.source = source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
