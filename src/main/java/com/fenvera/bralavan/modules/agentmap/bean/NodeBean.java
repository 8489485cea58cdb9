/*
 * Holds the four level lists as parsed from JSON by field name. The lists have no setters, so any
 * level absent from the input comes back as null.
 */
package com.fenvera.bralavan.modules.agentmap.bean;

import java.util.List;

/**
 * The agent levels read from assets/nodes.json: one list of entries per level.
 */
public class NodeBean {
    private List<NodeItemDTO> region;
    private List<NodeItemDTO> province;
    private List<NodeItemDTO> city;
    private List<NodeItemDTO> area;

    public List<NodeItemDTO> getRegion() {
        return region;
    }

    public List<NodeItemDTO> getProvince() {
        return province;
    }

    public List<NodeItemDTO> getCity() {
        return city;
    }

    public List<NodeItemDTO> getArea() {
        return area;
    }

    /**
     * One entry: title is read-only, while content can be replaced after parsing.
     */
    public static class NodeItemDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
