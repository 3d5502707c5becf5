package in.net.lansarex.www.account;

/**
 * entrybank over the cash table: a receipt or payment goes into cash, and All opens querycash.
 */
public class entrycash extends entrybank {

	{
		tableName="cash";
		listclass=querycash.class;
	}
}
