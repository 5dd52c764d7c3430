/*
 * Holder for one testimonial: a reviewer's name, comment, image reference and star rating, all
 * kept as strings with plain getters and setters.
 */
package com.eltano.pcchandra.model;

/**
 * star is kept as text and read as a float by Testimonial_Adapter.
 */
public class TestimonialSetGet {

    String name;
    String comment;
    String img;
    /**
     * Like the other fields here, it stays null rather than an empty string until it is set.
     */
    String star;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getImg() {
        return img;
    }

    public String getStar() {
        return star;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
