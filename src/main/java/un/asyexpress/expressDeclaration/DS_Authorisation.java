/*
 * Describes one numbered authorisation entry of an express declaration: define_DataModel registers
 * its ten fields, define_DocumentRules casts the owning document to D_expressDeclaration and
 * passes it to an attached-finder hook, and isEmpty reports whether both CUO_COD and REG_NBR are
 * blank.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Authorisation extends KNumberedSubDocument {

	private static final long serialVersionUID = 1L;

	@Override
	public void define_DataModel() {
		add(C_expressDeclaration.CUO_COD);

		add(C_expressDeclaration.REG_NBR);
		add(C_expressDeclaration.REG_YER);
		add(C_expressDeclaration.REG_DAT);

		add(C_expressDeclaration.ACC);
		add(C_expressDeclaration.ACC_TYP);
		add(C_expressDeclaration.TYP);

		add(C_expressDeclaration.BEG);
		add(C_expressDeclaration.END);
		add(C_expressDeclaration.EMAIL);
	}

	@Override
	public void define_ClientBusinessRule() {

	}

	@Override
	public void define_DocumentRules(KDocumentInterface doc) {
		D_expressDeclaration exp = (D_expressDeclaration) doc;
		define_AttachedFinderRule(exp);
	}

	public void define_AttachedFinderRule(D_expressDeclaration doc) {
	}

	/**
	 * Blank means empty after trim: "  " counts as blank, "12" does not.
	 */
	public boolean isEmpty() {
		return de(C_expressDeclaration.CUO_COD).getString("").trim().equals("") && de(C_expressDeclaration.REG_NBR).getString("").trim().equals("");
	}
}
