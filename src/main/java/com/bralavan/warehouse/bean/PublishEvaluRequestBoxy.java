/*
 * Request body fields: text content, an int score and image strings.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class PublishEvaluRequestBoxy implements Serializable {

    public String content;
    public int score;
    public List<String> image;
}
