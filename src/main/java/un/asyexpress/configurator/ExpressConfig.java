/*
 * Serializable bean holding an express configuration: the seven check values of the CHECKS
 * segment, the five numbered lists as lists of DataSet, an applied date and a submission number.
 * Getters and setters store and return references as given, so the lists are shared with whoever
 * set them. The file location is static and shared by every instance.
 */
package un.asyexpress.configurator;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import so.kernel.core.DataSet;

/**
 * Bean supporting the configuration.
 * Need to be (de)serializable.
 */
public class ExpressConfig implements Serializable {

	/**
	 * Kept at 1 so stored instances still deserialize after compatible field changes; changing it
	 * stops older serialized configurations from being read.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Location of the express configuration file.
	 */
	public static String expressConfiglocation = "../etc/config/un.asyexpress";

	
	/**
	 * The check fields are boxed, so each is null until set, and callers that unbox them must
	 * handle that.
	 */
	private Boolean USE_SD_TEMPLATE;
	private Boolean AUTOMATIC_RENEWAL_AEOP;
	private Boolean ALLOW_CASH_SD;
	private Integer SEND_REMINDERS;
	private Integer MAXIMUM_AWB_NBR;
	private Integer LEGAL_DELAY;
	private Integer SAD_STATUS;
	
	/**
	 * Java serialization of this bean also serializes these lists, which works only if each list
	 * and its DataSet elements are serializable.
	 */
	private List<DataSet> offices;
	private List<DataSet> classifications;
	private List<DataSet> regimes;
	private List<DataSet> types;
	private List<DataSet> authorities;
	
	private Date appliedDate;
	private Integer currentSubmissionNbr;
	
	public Integer getCurrentSubmissionNbr() {
		return currentSubmissionNbr;
	}
	public void setCurrentSubmissionNbr(Integer currentSubmissionNbr) {
		this.currentSubmissionNbr = currentSubmissionNbr;
	}
	
	public Date getAppliedDate() {
		return appliedDate;
	}
	public void setAppliedDate(Date appliedDate) {
		this.appliedDate = appliedDate;
	}
	
	public static String getExpressConfiglocation() {
		return expressConfiglocation;
	}
	/**
	 * Although called on an instance, this setter changes the static location, so it affects every
	 * ExpressConfig and every caller of getExpressConfiglocation.
	 */
	public void setExpressConfiglocation(String expressConfiglocation) {
		ExpressConfig.expressConfiglocation = expressConfiglocation;
	}
	public Boolean getUSE_SD_TEMPLATE() {
		return USE_SD_TEMPLATE;
	}
	public void setUSE_SD_TEMPLATE(Boolean uSE_SD_TEMPLATE) {
		USE_SD_TEMPLATE = uSE_SD_TEMPLATE;
	}
	public Boolean getAUTOMATIC_RENEWAL_AEOP() {
		return AUTOMATIC_RENEWAL_AEOP;
	}
	public void setAUTOMATIC_RENEWAL_AEOP(Boolean aUTOMATIC_RENEWAL_AEOP) {
		AUTOMATIC_RENEWAL_AEOP = aUTOMATIC_RENEWAL_AEOP;
	}
	public Boolean getALLOW_CASH_SD() {
		return ALLOW_CASH_SD;
	}
	public void setALLOW_CASH_SD(Boolean aLLOW_CASH_SD) {
		ALLOW_CASH_SD = aLLOW_CASH_SD;
	}
	public Integer getSEND_REMINDERS() {
		return SEND_REMINDERS;
	}
	public void setSEND_REMINDERS(Integer sEND_REMINDERS) {
		SEND_REMINDERS = sEND_REMINDERS;
	}
	public Integer getMAXIMUM_AWB_NBR() {
		return MAXIMUM_AWB_NBR;
	}
	public void setMAXIMUM_AWB_NBR(Integer mAXIMUM_AWB_NBR) {
		MAXIMUM_AWB_NBR = mAXIMUM_AWB_NBR;
	}
	public Integer getLEGAL_DELAY() {
		return LEGAL_DELAY;
	}
	public void setLEGAL_DELAY(Integer lEGAL_DELAY) {
		LEGAL_DELAY = lEGAL_DELAY;
	}
	public Integer getSAD_STATUS() {
		return SAD_STATUS;
	}
	public void setSAD_STATUS(Integer sAD_STATUS) {
		SAD_STATUS = sAD_STATUS;
	}
	public List<DataSet> getOffices() {
		return offices;
	}
	public void setOffices(List<DataSet> offices) {
		this.offices = offices;
	}
	public List<DataSet> getClassifications() {
		return classifications;
	}
	public void setClassifications(List<DataSet> classifications) {
		this.classifications = classifications;
	}
	public List<DataSet> getRegimes() {
		return regimes;
	}
	public void setRegimes(List<DataSet> regimes) {
		this.regimes = regimes;
	}
	public List<DataSet> getTypes() {
		return types;
	}
	public void setTypes(List<DataSet> types) {
		this.types = types;
	}
	public List<DataSet> getAuthorities() {
		return authorities;
	}
	public void setAuthorities(List<DataSet> authorities) {
		this.authorities = authorities;
	}
	
}
