package in.net.lansarex.www.account;

/**
 * allbank over the cash table: lists every cash row and opens bankdetail with the tapped one.
 */
public class querycash extends allbank {

	{
		tableName = "cash";
	}
}
