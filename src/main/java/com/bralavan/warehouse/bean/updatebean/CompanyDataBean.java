package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

/**
 * A company upgrade application; read from the server and sent back as the request body.
 * companyDate "2200-01-01" means the licence never expires. Serializable: it is passed to the
 * bill screens in an Intent and a Bundle.
 */
public class CompanyDataBean implements Serializable {
    public String companyName;
    public String companyCode;
    public String companyDate;
    public String realName;
    public String identityCard;
    public String companyPicUrl;
    public String identityCardPicUrl1;
    public String identityCardPicUrl2;
    public String auditContent;
}
